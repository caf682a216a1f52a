/*
 * Supplies FakeHomeRecommendationRepository objects through the Factory interface: create()
 * returns one shared factory instance, and each get() call constructs a new repository through
 * newInstance(), with nothing cached.
 */
package bralatix.shequ.feature.home.recommendation.data;

import dagger.internal.Factory;

public final class FakeHomeRecommendationRepository_Factory implements Factory<FakeHomeRecommendationRepository> {
  @Override
  public FakeHomeRecommendationRepository get() {
    return newInstance();
  }

  public static FakeHomeRecommendationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeHomeRecommendationRepository newInstance() {
    return new FakeHomeRecommendationRepository();
  }

  private static final class InstanceHolder {
    static final FakeHomeRecommendationRepository_Factory INSTANCE = new FakeHomeRecommendationRepository_Factory();
  }
}
