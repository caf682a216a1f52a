/*
 * Gives Dagger one shared factory for RemoteTheaterNewReleasesRepository; because the repository
 * is built with no arguments, the factory holds no providers and each get constructs a new
 * repository.
 */
package bralatix.shequ.feature.theater.newreleases.data;

import dagger.internal.Factory;

public final class RemoteTheaterNewReleasesRepository_Factory implements Factory<RemoteTheaterNewReleasesRepository> {
  @Override
  public RemoteTheaterNewReleasesRepository get() {
    return newInstance();
  }

  public static RemoteTheaterNewReleasesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteTheaterNewReleasesRepository newInstance() {
    return new RemoteTheaterNewReleasesRepository();
  }

  /**
   * INSTANCE comes into existence when create first loads this holder class.
   */
  private static final class InstanceHolder {
    static final RemoteTheaterNewReleasesRepository_Factory INSTANCE = new RemoteTheaterNewReleasesRepository_Factory();
  }
}
