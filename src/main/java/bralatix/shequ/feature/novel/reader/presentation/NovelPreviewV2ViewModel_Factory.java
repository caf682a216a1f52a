/*
 * Supplies NovelPreviewV2ViewModel instances. The factory keeps a single provider of
 * NovelReaderRepository, set through create. get reads a repository from that provider on every
 * call and passes it to the view model constructor through newInstance.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository;

public final class NovelPreviewV2ViewModel_Factory implements Factory<NovelPreviewV2ViewModel> {
  private final Provider<NovelReaderRepository> repositoryProvider;

  private NovelPreviewV2ViewModel_Factory(Provider<NovelReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NovelPreviewV2ViewModel get() {
    // A fresh view model is built on each call, and nothing is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static NovelPreviewV2ViewModel_Factory create(
      Provider<NovelReaderRepository> repositoryProvider) {
    return new NovelPreviewV2ViewModel_Factory(repositoryProvider);
  }

  /**
   * Static construction path for callers that already hold a repository.
   */
  public static NovelPreviewV2ViewModel newInstance(NovelReaderRepository repository) {
    return new NovelPreviewV2ViewModel(repository);
  }
}
