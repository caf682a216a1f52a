/*
 * Builds ArticleListViewModel for Dagger. Each get() resolves an ArticleListRepository through the
 * held provider and passes it to the constructor, so the view model uses whichever implementation
 * the component binds.
 */
package bralatix.shequ.feature.article.list.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.article.list.data.ArticleListRepository;

public final class ArticleListViewModel_Factory implements Factory<ArticleListViewModel> {
  private final Provider<ArticleListRepository> repositoryProvider;

  private ArticleListViewModel_Factory(Provider<ArticleListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ArticleListViewModel_Factory create(
      Provider<ArticleListRepository> repositoryProvider) {
    return new ArticleListViewModel_Factory(repositoryProvider);
  }

  /**
   * Static builder for callers that already hold a repository; get() uses it too.
   */
  public static ArticleListViewModel newInstance(ArticleListRepository repository) {
    return new ArticleListViewModel(repository);
  }
}
