package bralatix.shequ.feature.theater.ranking.presentation;

import dagger.internal.Factory;

public final class TheaterRankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TheaterRankingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TheaterRankingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TheaterRankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheaterRankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
