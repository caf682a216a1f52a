/*
 * Supplies RemoteHomeRecommendationExpandedRepository objects through the Factory interface. The
 * repository takes no constructor arguments, so the factory needs no providers. create() returns
 * one shared factory instance, and get() builds a fresh repository on every call.
 */
package bralatix.shequ.feature.home.recommendation.data;

import dagger.internal.Factory;

public final class RemoteHomeRecommendationExpandedRepository_Factory implements Factory<RemoteHomeRecommendationExpandedRepository> {
  @Override
  public RemoteHomeRecommendationExpandedRepository get() {
    return newInstance();
  }

  public static RemoteHomeRecommendationExpandedRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteHomeRecommendationExpandedRepository newInstance() {
    return new RemoteHomeRecommendationExpandedRepository();
  }

  private static final class InstanceHolder {
    static final RemoteHomeRecommendationExpandedRepository_Factory INSTANCE = new RemoteHomeRecommendationExpandedRepository_Factory();
  }
}
