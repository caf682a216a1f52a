/*
 * Builds a RemoteNovelReaderRepository for Dagger from three providers: the application context,
 * the auth session store and the user binding manager. create stores the three providers in
 * fields. Each call to get pulls one value from every provider and passes them to newInstance in
 * constructor order. get keeps no instance, so every call constructs a new repository.
 */
package bralatix.shequ.feature.novel.reader.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;
import bralatix.shequ.core.pangle.NovUserBindingManager;

/**
 * The three provider fields are final and are set once by the private constructor, which only
 * create calls.
 */
public final class RemoteNovelReaderRepository_Factory implements Factory<RemoteNovelReaderRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<AuthSessionStore> authSessionStoreProvider;

  private final Provider<NovUserBindingManager> novUserBindingManagerProvider;

  private RemoteNovelReaderRepository_Factory(Provider<Context> appContextProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.novUserBindingManagerProvider = novUserBindingManagerProvider;
  }

  @Override
  public RemoteNovelReaderRepository get() {
    // The providers are read again on every call, so each provider's own scoping decides whether
    // repositories share a context, session store or binding manager.
    return newInstance(appContextProvider.get(), authSessionStoreProvider.get(), novUserBindingManagerProvider.get());
  }

  public static RemoteNovelReaderRepository_Factory create(Provider<Context> appContextProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    return new RemoteNovelReaderRepository_Factory(appContextProvider, authSessionStoreProvider, novUserBindingManagerProvider);
  }

  /**
   * Builds the repository directly from ready values without going through any provider; the
   * arguments are passed positionally to the constructor.
   */
  public static RemoteNovelReaderRepository newInstance(Context appContext,
      AuthSessionStore authSessionStore, NovUserBindingManager novUserBindingManager) {
    return new RemoteNovelReaderRepository(appContext, authSessionStore, novUserBindingManager);
  }
}
