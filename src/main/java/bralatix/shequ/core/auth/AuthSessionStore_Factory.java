/*
 * Builds AuthSessionStore objects for Dagger. Each get() call pulls a Context from the stored
 * provider and passes it to newInstance, so every call yields a fresh store.
 */
package bralatix.shequ.core.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthSessionStore_Factory implements Factory<AuthSessionStore> {
  private final Provider<Context> contextProvider;

  private AuthSessionStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthSessionStore get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static AuthSessionStore_Factory create(Provider<Context> contextProvider) {
    return new AuthSessionStore_Factory(contextProvider);
  }

  public static AuthSessionStore newInstance(Context context) {
    return new AuthSessionStore(context);
  }
}
