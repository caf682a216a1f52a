package bralatix.shequ.feature.search.tips.presentation;

/**
 * The key string must stay equal to the view model's full class name if the class is renamed.
 */
public final class HotRankingTipsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HotRankingTipsViewModel keepFieldType;

  // Fully qualified class name used as the lazy map key.
  public static String lazyClassKeyName = "bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel";
}
