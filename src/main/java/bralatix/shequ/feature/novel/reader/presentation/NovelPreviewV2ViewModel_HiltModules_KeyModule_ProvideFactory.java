/*
 * Wraps KeyModule.provide for NovelPreviewV2ViewModel as a Dagger factory of Boolean. Every caller
 * of create gets the same stateless instance, and get boxes the true value.
 */
package bralatix.shequ.feature.novel.reader.presentation;

import dagger.internal.Factory;

public final class NovelPreviewV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NovelPreviewV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is created lazily by the nested holder class on first access and then reused.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NovelPreviewV2ViewModel_HiltModules.KeyModule.provide();  }

  private static final class InstanceHolder {
    static final NovelPreviewV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelPreviewV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
