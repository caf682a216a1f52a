/*
 * Keeps NovelPreviewV1ViewModel referenced through a static field and stores its fully qualified
 * name as the key string of the lazily keyed ViewModel binding.
 */
package bralatix.shequ.feature.novel.reader.presentation;

public final class NovelPreviewV1ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NovelPreviewV1ViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel";
}
