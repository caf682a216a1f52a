/*
 * Supplies RemoteHomeRecommendationRepository objects through the Factory interface. Because the
 * repository has a no-argument constructor, one shared factory from create() serves every caller,
 * and each get() builds a new repository.
 */
package bralatix.shequ.feature.home.recommendation.data;

import dagger.internal.Factory;

public final class RemoteHomeRecommendationRepository_Factory implements Factory<RemoteHomeRecommendationRepository> {
  @Override
  public RemoteHomeRecommendationRepository get() {
    return newInstance();
  }

  public static RemoteHomeRecommendationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteHomeRecommendationRepository newInstance() {
    return new RemoteHomeRecommendationRepository();
  }

  private static final class InstanceHolder {
    static final RemoteHomeRecommendationRepository_Factory INSTANCE = new RemoteHomeRecommendationRepository_Factory();
  }
}
