/*
 * Supplies CatalogViewModel instances. create wraps a provider of NovelReaderRepository, and get
 * asks that provider for a repository and hands it to newInstance, which calls the view model
 * constructor.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository;

public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private final Provider<NovelReaderRepository> repositoryProvider;

  private CatalogViewModel_Factory(Provider<NovelReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogViewModel get() {
    // Each call builds a new view model, and nothing is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static CatalogViewModel_Factory create(Provider<NovelReaderRepository> repositoryProvider) {
    return new CatalogViewModel_Factory(repositoryProvider);
  }

  public static CatalogViewModel newInstance(NovelReaderRepository repository) {
    return new CatalogViewModel(repository);
  }
}
