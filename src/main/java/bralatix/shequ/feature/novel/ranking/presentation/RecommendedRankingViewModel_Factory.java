/*
 * Creates RecommendedRankingViewModel objects for Dagger from a provider of
 * NovelRankingRepository. create wraps the provider in a new factory, and each get call fetches a
 * repository from it and builds a new view model around that repository.
 */
package bralatix.shequ.feature.novel.ranking.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.novel.ranking.data.NovelRankingRepository;

public final class RecommendedRankingViewModel_Factory implements Factory<RecommendedRankingViewModel> {
  private final Provider<NovelRankingRepository> repositoryProvider;

  private RecommendedRankingViewModel_Factory(Provider<NovelRankingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendedRankingViewModel get() {
    // The repository is fetched per call, so whether view models share one depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static RecommendedRankingViewModel_Factory create(
      Provider<NovelRankingRepository> repositoryProvider) {
    return new RecommendedRankingViewModel_Factory(repositoryProvider);
  }

  public static RecommendedRankingViewModel newInstance(NovelRankingRepository repository) {
    return new RecommendedRankingViewModel(repository);
  }
}
