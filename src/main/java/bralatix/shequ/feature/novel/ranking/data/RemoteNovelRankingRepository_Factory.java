/*
 * Builds RemoteNovelRankingRepository objects for Dagger from two providers, an AuthSessionStore
 * and a NovUserBindingManager. create stores both providers in a new factory. Each get call then
 * reads both providers and hands the values, in that order, to newInstance, which calls the
 * repository constructor.
 */
package bralatix.shequ.feature.novel.ranking.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;
import bralatix.shequ.core.pangle.NovUserBindingManager;

public final class RemoteNovelRankingRepository_Factory implements Factory<RemoteNovelRankingRepository> {
  private final Provider<AuthSessionStore> authSessionStoreProvider;

  private final Provider<NovUserBindingManager> novUserBindingManagerProvider;

  private RemoteNovelRankingRepository_Factory(
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.novUserBindingManagerProvider = novUserBindingManagerProvider;
  }

  @Override
  public RemoteNovelRankingRepository get() {
    // Both providers are queried on each call, so every repository gets the values they return at
    // that moment.
    return newInstance(authSessionStoreProvider.get(), novUserBindingManagerProvider.get());
  }

  public static RemoteNovelRankingRepository_Factory create(
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<NovUserBindingManager> novUserBindingManagerProvider) {
    return new RemoteNovelRankingRepository_Factory(authSessionStoreProvider, novUserBindingManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and want no providers.
   */
  public static RemoteNovelRankingRepository newInstance(AuthSessionStore authSessionStore,
      NovUserBindingManager novUserBindingManager) {
    return new RemoteNovelRankingRepository(authSessionStore, novUserBindingManager);
  }
}
