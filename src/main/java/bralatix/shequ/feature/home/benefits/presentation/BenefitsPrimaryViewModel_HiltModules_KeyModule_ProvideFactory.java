/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean: get boxes the constant true, and
 * create always returns one shared instance.
 */
package bralatix.shequ.feature.home.benefits.presentation;

import dagger.internal.Factory;

public final class BenefitsPrimaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BenefitsPrimaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsPrimaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access to INSTANCE, so the shared factory is built on the first create
   * call.
   */
  private static final class InstanceHolder {
    static final BenefitsPrimaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsPrimaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
