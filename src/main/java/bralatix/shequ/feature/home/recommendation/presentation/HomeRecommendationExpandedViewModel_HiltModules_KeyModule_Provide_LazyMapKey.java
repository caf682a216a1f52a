/*
 * Names the key of the KeyModule map entry: lazyClassKeyName is the view model's fully qualified
 * class name, and keepFieldType is a field of that type.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

public final class HomeRecommendationExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeRecommendationExpandedViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel";
}
