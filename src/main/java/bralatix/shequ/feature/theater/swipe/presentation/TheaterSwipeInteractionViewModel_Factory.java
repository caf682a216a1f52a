package bralatix.shequ.feature.theater.swipe.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.theater.swipe.data.TheaterSwipeInteractionRepository;

public final class TheaterSwipeInteractionViewModel_Factory implements Factory<TheaterSwipeInteractionViewModel> {
  private final Provider<TheaterSwipeInteractionRepository> repositoryProvider;

  private TheaterSwipeInteractionViewModel_Factory(
      Provider<TheaterSwipeInteractionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TheaterSwipeInteractionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TheaterSwipeInteractionViewModel_Factory create(
      Provider<TheaterSwipeInteractionRepository> repositoryProvider) {
    return new TheaterSwipeInteractionViewModel_Factory(repositoryProvider);
  }

  public static TheaterSwipeInteractionViewModel newInstance(
      TheaterSwipeInteractionRepository repository) {
    return new TheaterSwipeInteractionViewModel(repository);
  }
}
