/*
 * Holds the full class name used as the lazy map key for the KeyModule entry of
 * TopRatedRankingViewModel.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

public final class TopRatedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.ranking.presentation.TopRatedRankingViewModel";

  static TopRatedRankingViewModel keepFieldType;
}
