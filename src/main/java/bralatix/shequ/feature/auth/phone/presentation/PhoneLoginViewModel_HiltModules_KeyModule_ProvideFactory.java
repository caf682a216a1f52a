/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean whose get boxes the constant true;
 * create hands out one shared instance.
 */
package bralatix.shequ.feature.auth.phone.presentation;

import dagger.internal.Factory;

public final class PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first access to INSTANCE, so the shared factory is built on the
   * first create call.
   */
  private static final class InstanceHolder {
    static final PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
