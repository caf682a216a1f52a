/*
 * Pairs the fully qualified view model class name, used as the lazy key of the binds entry, with a
 * static field of that class type.
 */
package bralatix.shequ.feature.home.swipe.presentation;

public final class FastSwipeEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel";
}
