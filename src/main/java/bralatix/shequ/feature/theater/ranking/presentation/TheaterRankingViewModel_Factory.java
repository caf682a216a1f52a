package bralatix.shequ.feature.theater.ranking.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.theater.ranking.data.TheaterRankingRepository;

public final class TheaterRankingViewModel_Factory implements Factory<TheaterRankingViewModel> {
  private final Provider<TheaterRankingRepository> repositoryProvider;

  private TheaterRankingViewModel_Factory(Provider<TheaterRankingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TheaterRankingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TheaterRankingViewModel_Factory create(
      Provider<TheaterRankingRepository> repositoryProvider) {
    return new TheaterRankingViewModel_Factory(repositoryProvider);
  }

  public static TheaterRankingViewModel newInstance(TheaterRankingRepository repository) {
    return new TheaterRankingViewModel(repository);
  }
}
