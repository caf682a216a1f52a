/*
 * Holds the full class name that serves as the lazy map key for the BindsModule entry of
 * ReputationRankingViewModel.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

public final class ReputationRankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.ranking.presentation.ReputationRankingViewModel";

  static ReputationRankingViewModel keepFieldType;
}
