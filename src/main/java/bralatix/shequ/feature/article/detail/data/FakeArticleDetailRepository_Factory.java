/*
 * Dependency-free factory for FakeArticleDetailRepository. One shared factory serves every
 * request, yet get() builds a new repository each time.
 */
package bralatix.shequ.feature.article.detail.data;

import dagger.internal.Factory;

public final class FakeArticleDetailRepository_Factory implements Factory<FakeArticleDetailRepository> {
  @Override
  public FakeArticleDetailRepository get() {
    return newInstance();
  }

  public static FakeArticleDetailRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeArticleDetailRepository newInstance() {
    return new FakeArticleDetailRepository();
  }

  /**
   * The holder class creates the shared factory only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final FakeArticleDetailRepository_Factory INSTANCE = new FakeArticleDetailRepository_Factory();
  }
}
