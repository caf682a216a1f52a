package bralatix.shequ.feature.theater.home.presentation;

import dagger.internal.Factory;

/**
 * Presents KeyModule.provide as a Dagger factory of Boolean: create always hands back the one
 * holder instance, and get boxes the true that provide yields.
 */
public final class TheaterHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TheaterHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Reads the value from TheaterHomeViewModel_HiltModules.KeyModule, so the module stays its only
   * definition.
   */
  public static boolean provide() {
    return TheaterHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TheaterHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheaterHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
