/*
 * Gives SearchResultViewModel's fully qualified class name as the BindsModule lazy key, with a
 * static field of that type.
 */
package bralatix.shequ.feature.search.result.presentation;

public final class SearchResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.search.result.presentation.SearchResultViewModel";

  static SearchResultViewModel keepFieldType;
}
