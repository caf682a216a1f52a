/*
 * Builds BenefitsSecondaryViewModel objects for Dagger from one BenefitsSecondaryRepository
 * provider. create only keeps the provider; each get call resolves the repository then and hands
 * it to newInstance, which calls the constructor.
 */
package bralatix.shequ.feature.home.benefits.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.benefits.data.BenefitsSecondaryRepository;

public final class BenefitsSecondaryViewModel_Factory implements Factory<BenefitsSecondaryViewModel> {
  private final Provider<BenefitsSecondaryRepository> repositoryProvider;

  private BenefitsSecondaryViewModel_Factory(
      Provider<BenefitsSecondaryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BenefitsSecondaryViewModel get() {
    // Resolved per call, so the provider's scope decides whether view models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static BenefitsSecondaryViewModel_Factory create(
      Provider<BenefitsSecondaryRepository> repositoryProvider) {
    return new BenefitsSecondaryViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so a caller holding a repository can build the view model without any provider.
   */
  public static BenefitsSecondaryViewModel newInstance(BenefitsSecondaryRepository repository) {
    return new BenefitsSecondaryViewModel(repository);
  }
}
