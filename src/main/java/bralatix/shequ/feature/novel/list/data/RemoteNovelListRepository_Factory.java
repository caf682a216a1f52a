/*
 * Builds RemoteNovelListRepository objects for Dagger from three providers: a Context, an
 * AuthSessionStore and a NovUserBindingManager. create stores the providers in a new factory. Each
 * later get call asks every provider for a value and passes the three values, in that order, to
 * newInstance, which calls the repository constructor.
 */
package bralatix.shequ.feature.novel.list.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;
import bralatix.shequ.core.pangle.NovUserBindingManager;

public final class RemoteNovelListRepository_Factory implements Factory<RemoteNovelListRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthSessionStore> authSessionStoreProvider;

  private final Provider<NovUserBindingManager> novUserBindingManagerProvider;

  private RemoteNovelListRepository_Factory(Provider<Context> contextProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    this.contextProvider = contextProvider;
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.novUserBindingManagerProvider = novUserBindingManagerProvider;
  }

  @Override
  public RemoteNovelListRepository get() {
    // The providers are read on every call rather than at construction, so each new repository
    // receives whatever the providers return at that moment.
    return newInstance(contextProvider.get(), authSessionStoreProvider.get(), novUserBindingManagerProvider.get());
  }

  public static RemoteNovelListRepository_Factory create(Provider<Context> contextProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    return new RemoteNovelListRepository_Factory(contextProvider, authSessionStoreProvider, novUserBindingManagerProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies and need no providers.
   */
  public static RemoteNovelListRepository newInstance(Context context,
      AuthSessionStore authSessionStore, NovUserBindingManager novUserBindingManager) {
    return new RemoteNovelListRepository(context, authSessionStore, novUserBindingManager);
  }
}
