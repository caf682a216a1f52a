/*
 * Creates RemoteTheaterHomeRepository objects for Dagger from an Android Context: create stores
 * the Context provider, and each get asks it for a Context and builds a new repository around it.
 */
package bralatix.shequ.feature.theater.home.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteTheaterHomeRepository_Factory implements Factory<RemoteTheaterHomeRepository> {
  private final Provider<Context> contextProvider;

  private RemoteTheaterHomeRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteTheaterHomeRepository get() {
    return newInstance(contextProvider.get());
  }

  public static RemoteTheaterHomeRepository_Factory create(Provider<Context> contextProvider) {
    return new RemoteTheaterHomeRepository_Factory(contextProvider);
  }

  /**
   * Builds a repository straight from a Context already at hand, skipping the provider; get uses
   * this same path.
   */
  public static RemoteTheaterHomeRepository newInstance(Context context) {
    return new RemoteTheaterHomeRepository(context);
  }
}
