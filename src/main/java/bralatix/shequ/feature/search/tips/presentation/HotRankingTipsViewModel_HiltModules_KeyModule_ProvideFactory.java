/*
 * Wraps KeyModule's provide binding as a Dagger factory: create returns one shared instance, and
 * get boxes the primitive true returned by provide into a Boolean.
 */
package bralatix.shequ.feature.search.tips.presentation;

import dagger.internal.Factory;

public final class HotRankingTipsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HotRankingTipsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to KeyModule.provide, so the value is defined only in the module and can be read
   * without a factory object.
   */
  public static boolean provide() {
    return HotRankingTipsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HotRankingTipsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotRankingTipsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
