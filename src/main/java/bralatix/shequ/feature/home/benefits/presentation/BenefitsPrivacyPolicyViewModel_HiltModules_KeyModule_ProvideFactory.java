/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean: get boxes the constant true, and
 * create always returns the same shared instance.
 */
package bralatix.shequ.feature.home.benefits.presentation;

import dagger.internal.Factory;

public final class BenefitsPrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BenefitsPrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsPrivacyPolicyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder initializes on first access to INSTANCE, so the shared factory is built on the
   * first create call.
   */
  private static final class InstanceHolder {
    static final BenefitsPrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsPrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
