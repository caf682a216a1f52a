/*
 * Gives Dagger a single reusable factory whose get returns a brand-new
 * FakeTheaterNewReleasesRepository on each call, since its constructor needs no arguments.
 */
package bralatix.shequ.feature.theater.newreleases.data;

import dagger.internal.Factory;

public final class FakeTheaterNewReleasesRepository_Factory implements Factory<FakeTheaterNewReleasesRepository> {
  @Override
  public FakeTheaterNewReleasesRepository get() {
    return newInstance();
  }

  public static FakeTheaterNewReleasesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeTheaterNewReleasesRepository newInstance() {
    return new FakeTheaterNewReleasesRepository();
  }

  /**
   * INSTANCE is initialised on first access through create, and all later create calls return it.
   */
  private static final class InstanceHolder {
    static final FakeTheaterNewReleasesRepository_Factory INSTANCE = new FakeTheaterNewReleasesRepository_Factory();
  }
}
