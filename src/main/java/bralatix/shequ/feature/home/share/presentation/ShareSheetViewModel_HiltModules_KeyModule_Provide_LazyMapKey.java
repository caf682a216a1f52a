/*
 * Holds the KeyModule key as ShareSheetViewModel's fully qualified class name, with a field of
 * that type.
 */
package bralatix.shequ.feature.home.share.presentation;

public final class ShareSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShareSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel";
}
