/*
 * Supplies the boolean from KeyModule.provide to Dagger; get boxes it, and create returns one
 * shared factory from a holder class because nothing varies between uses.
 */
package bralatix.shequ.feature.auth.otp.presentation;

import dagger.internal.Factory;

public final class OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates so the module method stays the single source of the value.
   */
  public static boolean provide() {
    return OtpVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
