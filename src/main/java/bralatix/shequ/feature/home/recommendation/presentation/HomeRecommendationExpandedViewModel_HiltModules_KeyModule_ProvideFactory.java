/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean, so get always yields true. create
 * returns one shared instance from InstanceHolder, which the JVM initializes once, on first
 * access.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

import dagger.internal.Factory;

public final class HomeRecommendationExpandedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeRecommendationExpandedViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Stateless, so every caller can share the single instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeRecommendationExpandedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM's class initialization is thread-safe, so INSTANCE needs no explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final HomeRecommendationExpandedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeRecommendationExpandedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
