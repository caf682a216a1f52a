/*
 * Gives FilterViewModel's fully qualified class name as the BindsModule lazy key, with a static
 * field of that type.
 */
package bralatix.shequ.feature.search.filter.presentation;

public final class FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.search.filter.presentation.FilterViewModel";

  static FilterViewModel keepFieldType;
}
