/*
 * Gives Dagger a single shared factory for FakePlaybackSpeedRepository. The shared instance comes
 * lazily from InstanceHolder, while every get call returns a newly constructed repository rather
 * than a cached one.
 */
package bralatix.shequ.feature.home.swipe.data;

import dagger.internal.Factory;

public final class FakePlaybackSpeedRepository_Factory implements Factory<FakePlaybackSpeedRepository> {
  @Override
  public FakePlaybackSpeedRepository get() {
    return newInstance();
  }

  public static FakePlaybackSpeedRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakePlaybackSpeedRepository newInstance() {
    return new FakePlaybackSpeedRepository();
  }

  private static final class InstanceHolder {
    static final FakePlaybackSpeedRepository_Factory INSTANCE = new FakePlaybackSpeedRepository_Factory();
  }
}
