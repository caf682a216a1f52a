/*
 * Holds the BindsModule entry's key as the view model's fully qualified class name, alongside a
 * field of that type.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

public final class HomeRecommendationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeRecommendationViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel";
}
