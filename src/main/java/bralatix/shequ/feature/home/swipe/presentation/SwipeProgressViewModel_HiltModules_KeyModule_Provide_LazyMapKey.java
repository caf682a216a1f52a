/*
 * Records the fully qualified view model class name as the lazy key of KeyModule's entry, next to
 * a static field of that type.
 */
package bralatix.shequ.feature.home.swipe.presentation;

public final class SwipeProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel";
}
