/*
 * Creates NovUserBindingManager objects for Dagger. Each get() call resolves the AuthSessionStore
 * dependency from its provider, so the manager gets whatever store the graph supplies at that
 * moment.
 */
package bralatix.shequ.core.pangle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.core.auth.AuthSessionStore;

public final class NovUserBindingManager_Factory implements Factory<NovUserBindingManager> {
  private final Provider<AuthSessionStore> authSessionStoreProvider;

  private NovUserBindingManager_Factory(Provider<AuthSessionStore> authSessionStoreProvider) {
    this.authSessionStoreProvider = authSessionStoreProvider;
  }

  @Override
  public NovUserBindingManager get() {
    return newInstance(authSessionStoreProvider.get());
  }

  public static NovUserBindingManager_Factory create(
      Provider<AuthSessionStore> authSessionStoreProvider) {
    return new NovUserBindingManager_Factory(authSessionStoreProvider);
  }

  /**
   * Static path usable without a factory instance; get() delegates here once the store is
   * resolved.
   */
  public static NovUserBindingManager newInstance(AuthSessionStore authSessionStore) {
    return new NovUserBindingManager(authSessionStore);
  }
}
