/*
 * Supplies NovelPreviewV1ViewModel instances. create stores a provider of NovelReaderRepository.
 * Each call to get takes a repository from that provider and passes it through newInstance to the
 * view model constructor.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.reader.data.NovelReaderRepository;

public final class NovelPreviewV1ViewModel_Factory implements Factory<NovelPreviewV1ViewModel> {
  private final Provider<NovelReaderRepository> repositoryProvider;

  private NovelPreviewV1ViewModel_Factory(Provider<NovelReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NovelPreviewV1ViewModel get() {
    // The provider is consulted every time, so two view models share a repository only if the
    // provider returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static NovelPreviewV1ViewModel_Factory create(
      Provider<NovelReaderRepository> repositoryProvider) {
    return new NovelPreviewV1ViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from an already resolved repository and does not use the stored
   * provider.
   */
  public static NovelPreviewV1ViewModel newInstance(NovelReaderRepository repository) {
    return new NovelPreviewV1ViewModel(repository);
  }
}
