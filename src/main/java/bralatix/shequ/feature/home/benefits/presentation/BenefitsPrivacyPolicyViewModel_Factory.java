/*
 * Builds BenefitsPrivacyPolicyViewModel objects for Dagger from one
 * BenefitsPrivacyPolicyRepository provider. create stores the provider without resolving it; each
 * get call then resolves the repository and passes it to newInstance, which invokes the
 * constructor directly.
 */
package bralatix.shequ.feature.home.benefits.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.benefits.data.BenefitsPrivacyPolicyRepository;

public final class BenefitsPrivacyPolicyViewModel_Factory implements Factory<BenefitsPrivacyPolicyViewModel> {
  private final Provider<BenefitsPrivacyPolicyRepository> repositoryProvider;

  private BenefitsPrivacyPolicyViewModel_Factory(
      Provider<BenefitsPrivacyPolicyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BenefitsPrivacyPolicyViewModel get() {
    // The repository is resolved on every call, so the provider's scope decides whether view
    // models share one repository instance.
    return newInstance(repositoryProvider.get());
  }

  public static BenefitsPrivacyPolicyViewModel_Factory create(
      Provider<BenefitsPrivacyPolicyRepository> repositoryProvider) {
    return new BenefitsPrivacyPolicyViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can construct the view model with no provider.
   */
  public static BenefitsPrivacyPolicyViewModel newInstance(BenefitsPrivacyPolicyRepository repository) {
    return new BenefitsPrivacyPolicyViewModel(repository);
  }
}
