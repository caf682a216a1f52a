/*
 * Records the fully qualified name of NovelPreviewV2ViewModel as the flag entry's key string and
 * keeps the type referenced.
 */
package bralatix.shequ.feature.novel.reader.presentation;

public final class NovelPreviewV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NovelPreviewV2ViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV2ViewModel";
}
