/*
 * Supplies CatalogVolumeExpandedViewModel instances for Dagger. The provider of
 * NovelReaderRepository passed to create is stored in a field. get reads a repository from that
 * provider on every call and passes it to newInstance, which calls the view model constructor.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository;

public final class CatalogVolumeExpandedViewModel_Factory implements Factory<CatalogVolumeExpandedViewModel> {
  private final Provider<NovelReaderRepository> repositoryProvider;

  private CatalogVolumeExpandedViewModel_Factory(
      Provider<NovelReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogVolumeExpandedViewModel get() {
    // A new view model is built on every call, and any sharing of the repository comes from the
    // provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static CatalogVolumeExpandedViewModel_Factory create(
      Provider<NovelReaderRepository> repositoryProvider) {
    return new CatalogVolumeExpandedViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that takes an already resolved repository, with no provider involved.
   */
  public static CatalogVolumeExpandedViewModel newInstance(NovelReaderRepository repository) {
    return new CatalogVolumeExpandedViewModel(repository);
  }
}
