/*
 * Builds PhoneLoginViewModel objects for Dagger from three providers: a PhoneLoginRepository, an
 * AuthSessionStore and a NovUserBindingManager. create only stores the providers and resolves none
 * of them. Each get call resolves all three and hands them to newInstance, which calls the view
 * model constructor directly.
 */
package bralatix.shequ.feature.auth.phone.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;
import bralatix.shequ.core.pangle.NovUserBindingManager;
import bralatix.shequ.feature.auth.phone.data.PhoneLoginRepository;

public final class PhoneLoginViewModel_Factory implements Factory<PhoneLoginViewModel> {
  private final Provider<PhoneLoginRepository> repositoryProvider;

  private final Provider<AuthSessionStore> authSessionStoreProvider;

  private final Provider<NovUserBindingManager> novUserBindingManagerProvider;

  private PhoneLoginViewModel_Factory(Provider<PhoneLoginRepository> repositoryProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.novUserBindingManagerProvider = novUserBindingManagerProvider;
  }

  @Override
  public PhoneLoginViewModel get() {
    // The providers are queried in constructor-argument order (repository, session store, binding
    // manager), and every call yields a new view model.
    return newInstance(repositoryProvider.get(), authSessionStoreProvider.get(), novUserBindingManagerProvider.get());
  }

  public static PhoneLoginViewModel_Factory create(
      Provider<PhoneLoginRepository> repositoryProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    return new PhoneLoginViewModel_Factory(repositoryProvider, authSessionStoreProvider, novUserBindingManagerProvider);
  }

  /**
   * newInstance is static, so code that already holds the three dependencies can build the view
   * model without any providers.
   */
  public static PhoneLoginViewModel newInstance(PhoneLoginRepository repository,
      AuthSessionStore authSessionStore, NovUserBindingManager novUserBindingManager) {
    return new PhoneLoginViewModel(repository, authSessionStore, novUserBindingManager);
  }
}
