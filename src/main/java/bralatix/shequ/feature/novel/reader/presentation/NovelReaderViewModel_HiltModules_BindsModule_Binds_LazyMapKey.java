/*
 * Keeps NovelReaderViewModel referenced through a static field and stores its fully qualified name
 * as the string key of the ViewModel map binding.
 */
package bralatix.shequ.feature.novel.reader.presentation;

public final class NovelReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NovelReaderViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel";
}
