/*
 * Records the view model's fully qualified class name as the lazy key of KeyModule's entry, next
 * to a static field of that type.
 */
package bralatix.shequ.feature.home.swipe.presentation;

public final class FastSwipeEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel";
}
