package bralatix.shequ.feature.theater.ranking.presentation;

public final class TheaterRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel";

  static TheaterRankingViewModel keepFieldType;
}
