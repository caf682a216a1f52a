/*
 * Supplies HomeRecommendationExpandedViewModel instances to Dagger. The factory holds a provider
 * for the repository. On each get call it pulls a repository from that provider and passes it to
 * newInstance, which runs the view model's constructor. newInstance can also be called directly
 * with a repository already in hand.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationExpandedRepository;

public final class HomeRecommendationExpandedViewModel_Factory implements Factory<HomeRecommendationExpandedViewModel> {
  private final Provider<HomeRecommendationExpandedRepository> repositoryProvider;

  private HomeRecommendationExpandedViewModel_Factory(
      Provider<HomeRecommendationExpandedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeRecommendationExpandedViewModel get() {
    // The provider is queried again on every call. Whether two view models share one repository
    // therefore depends on how that provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static HomeRecommendationExpandedViewModel_Factory create(
      Provider<HomeRecommendationExpandedRepository> repositoryProvider) {
    // Each call builds a new factory around the given provider; no instance is cached here.
    return new HomeRecommendationExpandedViewModel_Factory(repositoryProvider);
  }

  public static HomeRecommendationExpandedViewModel newInstance(
      HomeRecommendationExpandedRepository repository) {
    return new HomeRecommendationExpandedViewModel(repository);
  }
}
