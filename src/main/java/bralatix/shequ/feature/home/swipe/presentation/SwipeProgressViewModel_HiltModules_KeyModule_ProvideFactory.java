/*
 * Supplies KeyModule's boolean entry through a single shared factory. Here get boxes the result of
 * provide, which calls KeyModule.provide and therefore always returns true.
 */
package bralatix.shequ.feature.home.swipe.presentation;

import dagger.internal.Factory;

public final class SwipeProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwipeProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwipeProgressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Instantiated only when create first loads InstanceHolder, then returned unchanged on every
     * later call.
     */
    static final SwipeProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwipeProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
