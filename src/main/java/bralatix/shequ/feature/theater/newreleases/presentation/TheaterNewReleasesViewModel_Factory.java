/*
 * Supplies TheaterNewReleasesViewModel objects to Dagger: create captures a provider of
 * TheaterNewReleasesRepository, and each get pulls a repository from that provider and passes it
 * to newInstance, so every call returns a distinct view model.
 */
package bralatix.shequ.feature.theater.newreleases.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.theater.newreleases.data.TheaterNewReleasesRepository;

public final class TheaterNewReleasesViewModel_Factory implements Factory<TheaterNewReleasesViewModel> {
  /**
   * The provider is resolved per get rather than once, so whatever scope the repository binding
   * has decides whether calls share a repository.
   */
  private final Provider<TheaterNewReleasesRepository> repositoryProvider;

  private TheaterNewReleasesViewModel_Factory(
      Provider<TheaterNewReleasesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TheaterNewReleasesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TheaterNewReleasesViewModel_Factory create(
      Provider<TheaterNewReleasesRepository> repositoryProvider) {
    return new TheaterNewReleasesViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model from a repository the caller already has; get reaches the same
   * constructor through this method.
   */
  public static TheaterNewReleasesViewModel newInstance(TheaterNewReleasesRepository repository) {
    return new TheaterNewReleasesViewModel(repository);
  }
}
