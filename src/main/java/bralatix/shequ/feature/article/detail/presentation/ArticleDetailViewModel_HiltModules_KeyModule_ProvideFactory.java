/*
 * Dagger factory for KeyModule's map value: get() boxes the boolean that KeyModule.provide
 * returns. create() always hands out a single shared factory instance.
 */
package bralatix.shequ.feature.article.detail.presentation;

import dagger.internal.Factory;

public final class ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArticleDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class that initializes the shared factory lazily.
   */
  private static final class InstanceHolder {
    static final ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
