/*
 * Declares one method through which an EpisodeSelectionPopupActivity instance is handed over for
 * member injection.
 */
package bralatix.shequ.feature.home.episode.presentation;

public interface EpisodeSelectionPopupActivity_GeneratedInjector {
  void injectEpisodeSelectionPopupActivity(
      EpisodeSelectionPopupActivity episodeSelectionPopupActivity);
}
