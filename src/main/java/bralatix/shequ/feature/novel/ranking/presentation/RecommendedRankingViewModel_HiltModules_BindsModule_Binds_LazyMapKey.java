/*
 * Holds the full class name that serves as the lazy map key for the BindsModule entry of
 * RecommendedRankingViewModel.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

public final class RecommendedRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel";

  static RecommendedRankingViewModel keepFieldType;
}
