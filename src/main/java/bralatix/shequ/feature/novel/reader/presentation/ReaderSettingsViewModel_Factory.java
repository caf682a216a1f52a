/*
 * Supplies ReaderSettingsViewModel instances. The provider of NovelReaderRepository given to
 * create is kept in a final field. get pulls one repository from it on every call and passes it to
 * newInstance, which invokes the view model constructor.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository;

public final class ReaderSettingsViewModel_Factory implements Factory<ReaderSettingsViewModel> {
  private final Provider<NovelReaderRepository> repositoryProvider;

  private ReaderSettingsViewModel_Factory(Provider<NovelReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReaderSettingsViewModel get() {
    // A new view model is built on every call, and nothing is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ReaderSettingsViewModel_Factory create(
      Provider<NovelReaderRepository> repositoryProvider) {
    return new ReaderSettingsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that takes an already resolved repository and skips the provider.
   */
  public static ReaderSettingsViewModel newInstance(NovelReaderRepository repository) {
    return new ReaderSettingsViewModel(repository);
  }
}
