package bralatix.shequ.feature.theater.newreleases.presentation;

import dagger.internal.Factory;

/**
 * Turns KeyModule's provide into a Dagger factory for Boolean: create returns the shared holder
 * instance, and get wraps the true returned by provide as a Boolean.
 */
public final class TheaterNewReleasesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TheaterNewReleasesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes the call to TheaterNewReleasesViewModel_HiltModules.KeyModule.provide, keeping the
   * value defined only in the module and available without an instance.
   */
  public static boolean provide() {
    return TheaterNewReleasesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TheaterNewReleasesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheaterNewReleasesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
