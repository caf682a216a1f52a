/*
 * Builds CommentListExpandedViewModel objects for Dagger. Unlike the other two view model
 * factories, it injects a CommentListExpandedRepository. create() stores the provider, and every
 * get() pulls a repository from it and passes it to newInstance.
 */
package bralatix.shequ.feature.home.comment.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.comment.data.CommentListExpandedRepository;

public final class CommentListExpandedViewModel_Factory implements Factory<CommentListExpandedViewModel> {
  /**
   * Read on each get() call. The provider's scoping decides whether repeated view models receive
   * one shared repository or separate ones.
   */
  private final Provider<CommentListExpandedRepository> repositoryProvider;

  private CommentListExpandedViewModel_Factory(
      Provider<CommentListExpandedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentListExpandedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommentListExpandedViewModel_Factory create(
      Provider<CommentListExpandedRepository> repositoryProvider) {
    return new CommentListExpandedViewModel_Factory(repositoryProvider);
  }

  /**
   * Static constructor path that takes the repository directly and does not touch any provider.
   */
  public static CommentListExpandedViewModel newInstance(
      CommentListExpandedRepository repository) {
    return new CommentListExpandedViewModel(repository);
  }
}
