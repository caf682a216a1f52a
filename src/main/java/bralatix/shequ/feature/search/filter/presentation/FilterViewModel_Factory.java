/*
 * Dagger factory for FilterViewModel. create() wraps a FilterRepository provider, and each get()
 * asks that provider for a repository and passes it to newInstance(), which builds a new view
 * model.
 */
package bralatix.shequ.feature.search.filter.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.search.filter.data.FilterRepository;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FilterRepository> repositoryProvider;

  private FilterViewModel_Factory(Provider<FilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterViewModel get() {
    // The repository is fetched on every call, so the provider's own scope decides whether view
    // models share one.
    return newInstance(repositoryProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<FilterRepository> repositoryProvider) {
    return new FilterViewModel_Factory(repositoryProvider);
  }

  public static FilterViewModel newInstance(FilterRepository repository) {
    return new FilterViewModel(repository);
  }
}
