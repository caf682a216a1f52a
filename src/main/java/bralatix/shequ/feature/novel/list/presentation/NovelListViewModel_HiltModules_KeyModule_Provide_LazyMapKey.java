/*
 * Holds the full class name used as the lazy map key for the KeyModule entry of
 * NovelListViewModel.
 */
package bralatix.shequ.feature.novel.list.presentation;

public final class NovelListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.novel.list.presentation.NovelListViewModel";

  static NovelListViewModel keepFieldType;
}
