/*
 * Supplies the boolean from KeyModule.provide to Dagger; get boxes it, and create returns one
 * shared factory from a holder class since the factory has no state.
 */
package bralatix.shequ.feature.auth.alternate.presentation;

import dagger.internal.Factory;

public final class AlternatePhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlternatePhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates so the module method stays the single source of the value.
   */
  public static boolean provide() {
    return AlternatePhoneLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AlternatePhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlternatePhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
