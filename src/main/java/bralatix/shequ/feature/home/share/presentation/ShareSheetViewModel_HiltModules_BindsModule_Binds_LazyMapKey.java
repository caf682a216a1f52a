/*
 * Holds the BindsModule key as ShareSheetViewModel's fully qualified class name, with a field of
 * that type.
 */
package bralatix.shequ.feature.home.share.presentation;

public final class ShareSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShareSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.home.share.presentation.ShareSheetViewModel";
}
