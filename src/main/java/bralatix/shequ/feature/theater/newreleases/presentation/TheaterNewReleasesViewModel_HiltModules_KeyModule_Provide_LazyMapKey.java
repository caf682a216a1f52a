package bralatix.shequ.feature.theater.newreleases.presentation;

/**
 * The key string has to equal the view model's full class name and must follow any rename.
 */
public final class TheaterNewReleasesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TheaterNewReleasesViewModel keepFieldType;

  // Fully qualified class name used as the lazy map key.
  public static String lazyClassKeyName = "bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel";
}
