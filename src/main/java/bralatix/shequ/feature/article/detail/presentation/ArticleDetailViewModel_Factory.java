/*
 * Builds ArticleDetailViewModel for Dagger. Each get() takes an ArticleDetailRepository from the
 * held provider and passes it to the constructor. The implementation that arrives depends on the
 * component's binding for that interface.
 */
package bralatix.shequ.feature.article.detail.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import bralatix.shequ.feature.article.detail.data.ArticleDetailRepository;

public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<ArticleDetailRepository> repositoryProvider;

  private ArticleDetailViewModel_Factory(Provider<ArticleDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ArticleDetailViewModel_Factory create(
      Provider<ArticleDetailRepository> repositoryProvider) {
    return new ArticleDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets other code build the view model from a repository that has already been resolved.
   */
  public static ArticleDetailViewModel newInstance(ArticleDetailRepository repository) {
    return new ArticleDetailViewModel(repository);
  }
}
