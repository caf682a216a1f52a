/*
 * Records the fully qualified name of CatalogVolumeExpandedViewModel as the string key of the flag
 * entry and keeps the type referenced through a static field.
 */
package bralatix.shequ.feature.novel.reader.presentation;

public final class CatalogVolumeExpandedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CatalogVolumeExpandedViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel";
}
