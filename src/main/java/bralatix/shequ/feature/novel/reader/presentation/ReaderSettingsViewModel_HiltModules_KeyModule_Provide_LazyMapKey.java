/*
 * Records ReaderSettingsViewModel's fully qualified class name as a lazy map key string, next to a
 * static field of that type.
 */
package bralatix.shequ.feature.novel.reader.presentation;

public final class ReaderSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel";

  static ReaderSettingsViewModel keepFieldType;
}
