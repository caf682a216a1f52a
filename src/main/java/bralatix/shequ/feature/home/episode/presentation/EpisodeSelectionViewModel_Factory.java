/*
 * Creates EpisodeSelectionViewModel instances, each built around an EpisodeSelectionRepository.
 * The factory stores only the repository provider, and get() pulls a repository from it on every
 * call. Whether two view models share a repository therefore depends on how that provider is
 * bound, not on this class.
 */
package bralatix.shequ.feature.home.episode.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.episode.data.EpisodeSelectionRepository;

public final class EpisodeSelectionViewModel_Factory implements Factory<EpisodeSelectionViewModel> {
  private final Provider<EpisodeSelectionRepository> repositoryProvider;

  private EpisodeSelectionViewModel_Factory(
      Provider<EpisodeSelectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpisodeSelectionViewModel get() {
    // Resolving the repository here rather than in the constructor delays the lookup until a view
    // model is actually requested.
    return newInstance(repositoryProvider.get());
  }

  public static EpisodeSelectionViewModel_Factory create(
      Provider<EpisodeSelectionRepository> repositoryProvider) {
    return new EpisodeSelectionViewModel_Factory(repositoryProvider);
  }

  public static EpisodeSelectionViewModel newInstance(
      EpisodeSelectionRepository repository) {
    return new EpisodeSelectionViewModel(repository);
  }
}
