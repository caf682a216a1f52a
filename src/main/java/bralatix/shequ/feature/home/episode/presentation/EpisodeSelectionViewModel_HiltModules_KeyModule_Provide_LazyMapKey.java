/*
 * Keeps EpisodeSelectionViewModel's qualified class name as a string key, plus a field typed with
 * that class.
 */
package bralatix.shequ.feature.home.episode.presentation;

public final class EpisodeSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel";

  static EpisodeSelectionViewModel keepFieldType;
}
