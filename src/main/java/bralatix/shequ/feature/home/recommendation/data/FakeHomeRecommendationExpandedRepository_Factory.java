/*
 * Supplies FakeHomeRecommendationExpandedRepository objects through the Factory interface. The
 * factory itself is a single shared instance returned by create(), while get() constructs a new
 * repository on every call through newInstance().
 */
package bralatix.shequ.feature.home.recommendation.data;

import dagger.internal.Factory;

public final class FakeHomeRecommendationExpandedRepository_Factory implements Factory<FakeHomeRecommendationExpandedRepository> {
  @Override
  public FakeHomeRecommendationExpandedRepository get() {
    return newInstance();
  }

  public static FakeHomeRecommendationExpandedRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeHomeRecommendationExpandedRepository newInstance() {
    return new FakeHomeRecommendationExpandedRepository();
  }

  /**
   * The holder class defers creating the shared factory until create() first runs, relying on JVM
   * class initialization for thread-safe one-time setup.
   */
  private static final class InstanceHolder {
    static final FakeHomeRecommendationExpandedRepository_Factory INSTANCE = new FakeHomeRecommendationExpandedRepository_Factory();
  }
}
