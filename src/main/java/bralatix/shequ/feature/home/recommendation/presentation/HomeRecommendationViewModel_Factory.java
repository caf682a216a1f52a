/*
 * Supplies HomeRecommendationViewModel instances to Dagger. The factory holds a provider for the
 * repository. Each get call fetches a repository from that provider and passes it to newInstance,
 * which calls the constructor. Callers that already hold a repository can use newInstance
 * directly.
 */
package bralatix.shequ.feature.home.recommendation.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.recommendation.data.HomeRecommendationRepository;

public final class HomeRecommendationViewModel_Factory implements Factory<HomeRecommendationViewModel> {
  private final Provider<HomeRecommendationRepository> repositoryProvider;

  private HomeRecommendationViewModel_Factory(
      Provider<HomeRecommendationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeRecommendationViewModel get() {
    // Fetches from the provider on each call, so repository sharing follows the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static HomeRecommendationViewModel_Factory create(
      Provider<HomeRecommendationRepository> repositoryProvider) {
    // Returns a new factory per call; the provider is stored unchanged.
    return new HomeRecommendationViewModel_Factory(repositoryProvider);
  }

  public static HomeRecommendationViewModel newInstance(HomeRecommendationRepository repository) {
    return new HomeRecommendationViewModel(repository);
  }
}
