/*
 * Keeps CatalogViewModel referenced and records its fully qualified name as the string key for the
 * flag entry added by KeyModule.
 */
package bralatix.shequ.feature.novel.reader.presentation;

public final class CatalogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CatalogViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel";
}
