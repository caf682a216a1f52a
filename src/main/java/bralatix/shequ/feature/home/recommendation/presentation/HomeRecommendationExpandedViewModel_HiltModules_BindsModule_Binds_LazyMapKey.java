/*
 * Names the key of the BindsModule map entry: lazyClassKeyName holds the view model's fully
 * qualified class name as a string, and keepFieldType is a field of that same type.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

public final class HomeRecommendationExpandedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeRecommendationExpandedViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel";
}
