/*
 * Creates TopRatedRankingViewModel objects for Dagger from a provider of NovelRankingRepository.
 * create wraps the provider, and each get call fetches a repository from it and builds a new view
 * model around that repository.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.ranking.data.NovelRankingRepository;

public final class TopRatedRankingViewModel_Factory implements Factory<TopRatedRankingViewModel> {
  private final Provider<NovelRankingRepository> repositoryProvider;

  private TopRatedRankingViewModel_Factory(Provider<NovelRankingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopRatedRankingViewModel get() {
    // The repository is fetched per call, so whether view models share one depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static TopRatedRankingViewModel_Factory create(
      Provider<NovelRankingRepository> repositoryProvider) {
    return new TopRatedRankingViewModel_Factory(repositoryProvider);
  }

  public static TopRatedRankingViewModel newInstance(NovelRankingRepository repository) {
    return new TopRatedRankingViewModel(repository);
  }
}
