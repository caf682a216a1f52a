/*
 * Holds the full class name that serves as the lazy map key for the KeyModule entry of
 * CompletedRankingViewModel.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

public final class CompletedRankingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.ranking.presentation.CompletedRankingViewModel";

  static CompletedRankingViewModel keepFieldType;
}
