/*
 * Creates AddToFavoritesViewModel instances, each wrapping an AddToFavoritesRepository. The
 * factory holds only the repository provider, and get() requests a repository from it on every
 * call. Sharing of repositories between view models is therefore decided by that provider's
 * binding, not here.
 */
package bralatix.shequ.feature.home.favorite.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.favorite.data.AddToFavoritesRepository;

public final class AddToFavoritesViewModel_Factory implements Factory<AddToFavoritesViewModel> {
  private final Provider<AddToFavoritesRepository> repositoryProvider;

  private AddToFavoritesViewModel_Factory(Provider<AddToFavoritesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddToFavoritesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddToFavoritesViewModel_Factory create(
      Provider<AddToFavoritesRepository> repositoryProvider) {
    return new AddToFavoritesViewModel_Factory(repositoryProvider);
  }

  /**
   * This static entry point lets callers build the view model directly from an existing repository
   * without going through a provider.
   */
  public static AddToFavoritesViewModel newInstance(AddToFavoritesRepository repository) {
    return new AddToFavoritesViewModel(repository);
  }
}
