/*
 * Creates PlaybackSpeedViewModel instances. The factory stores a Provider for the speed
 * repository, fetches a repository from it on each get, and hands it to the view model constructor
 * via newInstance.
 */
package bralatix.shequ.feature.home.swipe.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.swipe.data.PlaybackSpeedRepository;

public final class PlaybackSpeedViewModel_Factory implements Factory<PlaybackSpeedViewModel> {
  private final Provider<PlaybackSpeedRepository> repositoryProvider;

  private PlaybackSpeedViewModel_Factory(Provider<PlaybackSpeedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlaybackSpeedViewModel get() {
    // A repository is requested per call, so sharing between view models follows from the
    // provider's own binding and not from this factory.
    return newInstance(repositoryProvider.get());
  }

  public static PlaybackSpeedViewModel_Factory create(
      Provider<PlaybackSpeedRepository> repositoryProvider) {
    return new PlaybackSpeedViewModel_Factory(repositoryProvider);
  }

  public static PlaybackSpeedViewModel newInstance(PlaybackSpeedRepository repository) {
    return new PlaybackSpeedViewModel(repository);
  }
}
