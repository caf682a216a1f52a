/*
 * Produces SwipeProgressViewModel objects. The factory holds a Provider for the progress
 * repository, takes a repository from it on each get, and passes it to the constructor through
 * newInstance.
 */
package bralatix.shequ.feature.home.swipe.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.swipe.data.SwipeProgressRepository;

public final class SwipeProgressViewModel_Factory implements Factory<SwipeProgressViewModel> {
  private final Provider<SwipeProgressRepository> repositoryProvider;

  private SwipeProgressViewModel_Factory(Provider<SwipeProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SwipeProgressViewModel get() {
    // The repository is fetched on each call, so whether view models share it is decided by the
    // provider's binding, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SwipeProgressViewModel_Factory create(
      Provider<SwipeProgressRepository> repositoryProvider) {
    return new SwipeProgressViewModel_Factory(repositoryProvider);
  }

  public static SwipeProgressViewModel newInstance(SwipeProgressRepository repository) {
    return new SwipeProgressViewModel(repository);
  }
}
