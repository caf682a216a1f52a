/*
 * Builds AlternatePhoneLoginViewModel for Dagger from three providers: a login repository, an auth
 * session store and a NovUserBindingManager. create stores the providers, and each get call asks
 * all three for a current value and passes them to newInstance, which calls the view model
 * constructor. The factory keeps no state beyond those three providers.
 */
package bralatix.shequ.feature.auth.alternate.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;
import bralatix.shequ.core.pangle.NovUserBindingManager;
import bralatix.shequ.feature.auth.alternate.data.AlternatePhoneLoginRepository;

public final class AlternatePhoneLoginViewModel_Factory implements Factory<AlternatePhoneLoginViewModel> {
  private final Provider<AlternatePhoneLoginRepository> repositoryProvider;

  private final Provider<AuthSessionStore> authSessionStoreProvider;

  private final Provider<NovUserBindingManager> novUserBindingManagerProvider;

  private AlternatePhoneLoginViewModel_Factory(
      Provider<AlternatePhoneLoginRepository> repositoryProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.novUserBindingManagerProvider = novUserBindingManagerProvider;
  }

  @Override
  public AlternatePhoneLoginViewModel get() {
    // Providers are read on every call, so whether the view model shares or gets fresh
    // dependencies is decided by how each provider is scoped, not here.
    return newInstance(repositoryProvider.get(), authSessionStoreProvider.get(), novUserBindingManagerProvider.get());
  }

  public static AlternatePhoneLoginViewModel_Factory create(
      Provider<AlternatePhoneLoginRepository> repositoryProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    return new AlternatePhoneLoginViewModel_Factory(repositoryProvider, authSessionStoreProvider, novUserBindingManagerProvider);
  }

  /**
   * Static so callers that already hold all three dependencies can build the view model without
   * going through a factory.
   */
  public static AlternatePhoneLoginViewModel newInstance(
      AlternatePhoneLoginRepository repository, AuthSessionStore authSessionStore,
      NovUserBindingManager novUserBindingManager) {
    return new AlternatePhoneLoginViewModel(repository, authSessionStore, novUserBindingManager);
  }
}
