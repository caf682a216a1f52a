/*
 * Keeps AddToFavoritesViewModel's qualified class name as a string key, plus a field typed with
 * that class.
 */
package bralatix.shequ.feature.home.favorite.presentation;

public final class AddToFavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.home.favorite.presentation.AddToFavoritesViewModel";

  static AddToFavoritesViewModel keepFieldType;
}
