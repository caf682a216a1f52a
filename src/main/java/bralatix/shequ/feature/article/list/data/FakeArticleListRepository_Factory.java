/*
 * Factory for FakeArticleListRepository, which has no dependencies. A single shared factory
 * instance constructs a new repository on every get().
 */
package bralatix.shequ.feature.article.list.data;

import dagger.internal.Factory;

public final class FakeArticleListRepository_Factory implements Factory<FakeArticleListRepository> {
  @Override
  public FakeArticleListRepository get() {
    return newInstance();
  }

  public static FakeArticleListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeArticleListRepository newInstance() {
    return new FakeArticleListRepository();
  }

  /**
   * The shared factory is created on the first call to create().
   */
  private static final class InstanceHolder {
    static final FakeArticleListRepository_Factory INSTANCE = new FakeArticleListRepository_Factory();
  }
}
