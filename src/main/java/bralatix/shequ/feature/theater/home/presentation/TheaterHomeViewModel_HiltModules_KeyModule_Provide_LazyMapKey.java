package bralatix.shequ.feature.theater.home.presentation;

/**
 * The key string must match the view model's full class name whenever the class is renamed.
 */
public final class TheaterHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TheaterHomeViewModel keepFieldType;

  // Fully qualified class name used as the lazy map key.
  public static String lazyClassKeyName = "bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel";
}
