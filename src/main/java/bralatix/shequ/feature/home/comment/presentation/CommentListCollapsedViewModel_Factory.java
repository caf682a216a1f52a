/*
 * Builds CommentListCollapsedViewModel objects for Dagger. The repository it injects is a
 * CommentEditorRepository, the same type the editor view model uses. That repository is drawn from
 * the provider given to create(), once per get() call.
 */
package bralatix.shequ.feature.home.comment.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.home.comment.data.CommentEditorRepository;

public final class CommentListCollapsedViewModel_Factory implements Factory<CommentListCollapsedViewModel> {
  /**
   * Asked again on each get(). Whether this view model and the editor view model share one
   * repository depends on how the bound provider is scoped.
   */
  private final Provider<CommentEditorRepository> repositoryProvider;

  private CommentListCollapsedViewModel_Factory(
      Provider<CommentEditorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentListCollapsedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommentListCollapsedViewModel_Factory create(
      Provider<CommentEditorRepository> repositoryProvider) {
    return new CommentListCollapsedViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository, bypassing the provider.
   */
  public static CommentListCollapsedViewModel newInstance(CommentEditorRepository repository) {
    return new CommentListCollapsedViewModel(repository);
  }
}
