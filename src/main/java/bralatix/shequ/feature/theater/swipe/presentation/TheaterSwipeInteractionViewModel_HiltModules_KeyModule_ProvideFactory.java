package bralatix.shequ.feature.theater.swipe.presentation;

import dagger.internal.Factory;

public final class TheaterSwipeInteractionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TheaterSwipeInteractionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TheaterSwipeInteractionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TheaterSwipeInteractionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheaterSwipeInteractionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
