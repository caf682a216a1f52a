/*
 * Builds BenefitsPrimaryViewModel objects for Dagger from a single BenefitsPrimaryRepository
 * provider. create only stores the provider; each get call resolves the repository at that moment
 * and passes it to newInstance, which calls the constructor.
 */
package bralatix.shequ.feature.home.benefits.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.benefits.data.BenefitsPrimaryRepository;

public final class BenefitsPrimaryViewModel_Factory implements Factory<BenefitsPrimaryViewModel> {
  private final Provider<BenefitsPrimaryRepository> repositoryProvider;

  private BenefitsPrimaryViewModel_Factory(
      Provider<BenefitsPrimaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BenefitsPrimaryViewModel get() {
    // The repository is fetched per call, so whatever scope the provider has decides whether view
    // models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static BenefitsPrimaryViewModel_Factory create(
      Provider<BenefitsPrimaryRepository> repositoryProvider) {
    return new BenefitsPrimaryViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so callers holding a repository can build the view model without a provider.
   */
  public static BenefitsPrimaryViewModel newInstance(BenefitsPrimaryRepository repository) {
    return new BenefitsPrimaryViewModel(repository);
  }
}
