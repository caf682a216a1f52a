/*
 * Builds HotRankingTipsViewModel objects for Dagger: create wraps a repository provider, and each
 * get pulls a repository from it and hands it to newInstance, so every call yields a separate view
 * model.
 */
package bralatix.shequ.feature.search.tips.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.search.tips.data.HotRankingTipsRepository;

public final class HotRankingTipsViewModel_Factory implements Factory<HotRankingTipsViewModel> {
  /**
   * The provider is stored as is, so no repository is obtained until get runs, and each get asks
   * for one again.
   */
  private final Provider<HotRankingTipsRepository> repositoryProvider;

  private HotRankingTipsViewModel_Factory(Provider<HotRankingTipsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HotRankingTipsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HotRankingTipsViewModel_Factory create(
      Provider<HotRankingTipsRepository> repositoryProvider) {
    return new HotRankingTipsViewModel_Factory(repositoryProvider);
  }

  public static HotRankingTipsViewModel newInstance(HotRankingTipsRepository repository) {
    return new HotRankingTipsViewModel(repository);
  }
}
