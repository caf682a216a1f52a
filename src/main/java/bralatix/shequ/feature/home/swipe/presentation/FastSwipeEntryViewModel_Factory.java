/*
 * Builds FastSwipeEntryViewModel on demand. The factory keeps a Provider for the repository, asks
 * it for a repository on each get, and passes the result straight to the view model constructor.
 */
package bralatix.shequ.feature.home.swipe.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.swipe.data.FastSwipeEntryRepository;

public final class FastSwipeEntryViewModel_Factory implements Factory<FastSwipeEntryViewModel> {
  private final Provider<FastSwipeEntryRepository> repositoryProvider;

  private FastSwipeEntryViewModel_Factory(Provider<FastSwipeEntryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FastSwipeEntryViewModel get() {
    // The provider is queried on every call, so whether separate view models share one repository
    // depends entirely on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static FastSwipeEntryViewModel_Factory create(
      Provider<FastSwipeEntryRepository> repositoryProvider) {
    return new FastSwipeEntryViewModel_Factory(repositoryProvider);
  }

  public static FastSwipeEntryViewModel newInstance(FastSwipeEntryRepository repository) {
    return new FastSwipeEntryViewModel(repository);
  }
}
