/*
 * Builds CommentEditorViewModel objects for Dagger from a repository provider passed once to
 * create(). Each get() asks that provider for a repository and hands it to the constructor through
 * newInstance.
 */
package bralatix.shequ.feature.home.comment.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.comment.data.CommentEditorRepository;

public final class CommentEditorViewModel_Factory implements Factory<CommentEditorViewModel> {
  /**
   * Queried on every get(), so whether several view models share one repository depends on the
   * provider's own scoping, not on this factory.
   */
  private final Provider<CommentEditorRepository> repositoryProvider;

  private CommentEditorViewModel_Factory(Provider<CommentEditorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentEditorViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommentEditorViewModel_Factory create(
      Provider<CommentEditorRepository> repositoryProvider) {
    return new CommentEditorViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static CommentEditorViewModel newInstance(CommentEditorRepository repository) {
    return new CommentEditorViewModel(repository);
  }
}
