/*
 * Offers Dagger a single shared factory that constructs a fresh FakeTheaterHomeRepository each
 * time get is called, with no inputs required.
 */
package bralatix.shequ.feature.theater.home.data;

import dagger.internal.Factory;

public final class FakeTheaterHomeRepository_Factory implements Factory<FakeTheaterHomeRepository> {
  @Override
  public FakeTheaterHomeRepository get() {
    return newInstance();
  }

  public static FakeTheaterHomeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeTheaterHomeRepository newInstance() {
    return new FakeTheaterHomeRepository();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it, and the same factory
   * is reused from then on.
   */
  private static final class InstanceHolder {
    static final FakeTheaterHomeRepository_Factory INSTANCE = new FakeTheaterHomeRepository_Factory();
  }
}
