/*
 * Provides FakeSwipeProgressRepository to Dagger through one lazily created factory held in
 * InstanceHolder. Every get call goes through newInstance, so each call yields a separate
 * repository object.
 */
package bralatix.shequ.feature.home.swipe.data;

import dagger.internal.Factory;

public final class FakeSwipeProgressRepository_Factory implements Factory<FakeSwipeProgressRepository> {
  @Override
  public FakeSwipeProgressRepository get() {
    return newInstance();
  }

  public static FakeSwipeProgressRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeSwipeProgressRepository newInstance() {
    return new FakeSwipeProgressRepository();
  }

  private static final class InstanceHolder {
    static final FakeSwipeProgressRepository_Factory INSTANCE = new FakeSwipeProgressRepository_Factory();
  }
}
