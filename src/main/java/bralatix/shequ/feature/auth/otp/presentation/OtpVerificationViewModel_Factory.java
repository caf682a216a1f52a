/*
 * Builds OtpVerificationViewModel for Dagger from four providers: an OTP repository, an auth
 * session store, a NovUserBindingManager and a SavedStateHandle. create keeps the providers, and
 * every get call pulls one value from each and hands them to newInstance, which passes them in the
 * same order to the view model constructor.
 */
package bralatix.shequ.feature.auth.otp.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;
import bralatix.shequ.core.pangle.NovUserBindingManager;
import bralatix.shequ.feature.auth.otp.data.OtpVerificationRepository;

public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  private final Provider<OtpVerificationRepository> repositoryProvider;

  private final Provider<AuthSessionStore> authSessionStoreProvider;

  private final Provider<NovUserBindingManager> novUserBindingManagerProvider;

  /**
   * SavedStateHandle comes from a provider like the other dependencies, so each view model gets
   * whatever handle the provider yields at the moment get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private OtpVerificationViewModel_Factory(Provider<OtpVerificationRepository> repositoryProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.novUserBindingManagerProvider = novUserBindingManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    // All four providers are queried on each call, in constructor parameter order, so two get
    // calls yield two separate view models even when the dependencies are shared.
    return newInstance(repositoryProvider.get(), authSessionStoreProvider.get(), novUserBindingManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(
      Provider<OtpVerificationRepository> repositoryProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OtpVerificationViewModel_Factory(repositoryProvider, authSessionStoreProvider, novUserBindingManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static path for building the view model when all four dependencies are already at hand.
   */
  public static OtpVerificationViewModel newInstance(OtpVerificationRepository repository,
      AuthSessionStore authSessionStore, NovUserBindingManager novUserBindingManager,
      SavedStateHandle savedStateHandle) {
    return new OtpVerificationViewModel(repository, authSessionStore, novUserBindingManager, savedStateHandle);
  }
}
