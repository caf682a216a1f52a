/*
 * Creates CompletedRankingViewModel objects for Dagger from a provider of NovelRankingRepository.
 * create wraps the provider, and each get call fetches a repository from it and builds a new view
 * model around that repository.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.ranking.data.NovelRankingRepository;

public final class CompletedRankingViewModel_Factory implements Factory<CompletedRankingViewModel> {
  private final Provider<NovelRankingRepository> repositoryProvider;

  private CompletedRankingViewModel_Factory(Provider<NovelRankingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompletedRankingViewModel get() {
    // The repository is fetched per call, so whether view models share one depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static CompletedRankingViewModel_Factory create(
      Provider<NovelRankingRepository> repositoryProvider) {
    return new CompletedRankingViewModel_Factory(repositoryProvider);
  }

  public static CompletedRankingViewModel newInstance(NovelRankingRepository repository) {
    return new CompletedRankingViewModel(repository);
  }
}
