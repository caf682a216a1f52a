/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean, so get always returns true. create
 * hands out the single instance stored in InstanceHolder.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

import dagger.internal.Factory;

public final class HomeRecommendationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeRecommendationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shared instance; the factory has no state to separate callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeRecommendationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily initialized once, thread-safe through JVM class initialization.
   */
  private static final class InstanceHolder {
    static final HomeRecommendationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeRecommendationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
