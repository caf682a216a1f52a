/*
 * Supplies NovelReaderViewModel instances. create stores a provider of NovelReaderRepository, and
 * get reads one repository from it on every call and passes it to newInstance, which calls the
 * view model constructor.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository;

public final class NovelReaderViewModel_Factory implements Factory<NovelReaderViewModel> {
  private final Provider<NovelReaderRepository> repositoryProvider;

  private NovelReaderViewModel_Factory(Provider<NovelReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NovelReaderViewModel get() {
    // Each call yields a new view model, and whether the repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static NovelReaderViewModel_Factory create(
      Provider<NovelReaderRepository> repositoryProvider) {
    return new NovelReaderViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller supplies, without going through any
   * provider.
   */
  public static NovelReaderViewModel newInstance(NovelReaderRepository repository) {
    return new NovelReaderViewModel(repository);
  }
}
