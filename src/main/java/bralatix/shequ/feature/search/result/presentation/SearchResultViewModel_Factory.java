/*
 * Dagger factory for SearchResultViewModel. create() builds a factory around a
 * SearchResultRepository provider, and each get() asks that provider for a repository and hands it
 * to newInstance(), which constructs a new view model.
 */
package bralatix.shequ.feature.search.result.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.search.result.data.SearchResultRepository;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private final Provider<SearchResultRepository> repositoryProvider;

  private SearchResultViewModel_Factory(Provider<SearchResultRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchResultViewModel get() {
    // The repository is fetched on every call, so the provider's scope decides whether two view
    // models end up sharing one repository.
    return newInstance(repositoryProvider.get());
  }

  public static SearchResultViewModel_Factory create(
      Provider<SearchResultRepository> repositoryProvider) {
    return new SearchResultViewModel_Factory(repositoryProvider);
  }

  public static SearchResultViewModel newInstance(SearchResultRepository repository) {
    return new SearchResultViewModel(repository);
  }
}
