/*
 * Creates NovelListViewModel objects for Dagger from a provider of NovelListRepository. create
 * wraps the provider, and each get call fetches a repository and builds a new view model around
 * it.
 */
package bralatix.shequ.feature.novel.list.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.list.data.NovelListRepository;

public final class NovelListViewModel_Factory implements Factory<NovelListViewModel> {
  private final Provider<NovelListRepository> repositoryProvider;

  private NovelListViewModel_Factory(Provider<NovelListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NovelListViewModel get() {
    // A repository is fetched on each call, so whether view models share one depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static NovelListViewModel_Factory create(
      Provider<NovelListRepository> repositoryProvider) {
    return new NovelListViewModel_Factory(repositoryProvider);
  }

  public static NovelListViewModel newInstance(NovelListRepository repository) {
    return new NovelListViewModel(repository);
  }
}
