/*
 * Produces TheaterHomeViewModel objects for Dagger: the factory keeps a TheaterHomeRepository
 * provider from create, and each get resolves a repository and passes it to newInstance, giving a
 * new view model per call.
 */
package bralatix.shequ.feature.theater.home.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.theater.home.data.TheaterHomeRepository;

public final class TheaterHomeViewModel_Factory implements Factory<TheaterHomeViewModel> {
  /**
   * Held unresolved so that a repository is requested only when get runs, once per call.
   */
  private final Provider<TheaterHomeRepository> repositoryProvider;

  private TheaterHomeViewModel_Factory(Provider<TheaterHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TheaterHomeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TheaterHomeViewModel_Factory create(
      Provider<TheaterHomeRepository> repositoryProvider) {
    return new TheaterHomeViewModel_Factory(repositoryProvider);
  }

  public static TheaterHomeViewModel newInstance(TheaterHomeRepository repository) {
    return new TheaterHomeViewModel(repository);
  }
}
