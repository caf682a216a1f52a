/*
 * Keeps ReaderSettingsViewModel referenced through a static field and stores its fully qualified
 * name as the key string of the lazy ViewModel binding.
 */
package bralatix.shequ.feature.novel.reader.presentation;

public final class ReaderSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReaderSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel";
}
