/*
 * Serves the KeyModule map value for NovelListViewModel to Dagger: get boxes the true returned by
 * KeyModule.provide, and create always returns one shared factory.
 */
package bralatix.shequ.feature.novel.list.presentation;

import dagger.internal.Factory;

public final class NovelListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NovelListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NovelListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the shared factory is built the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final NovelListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
