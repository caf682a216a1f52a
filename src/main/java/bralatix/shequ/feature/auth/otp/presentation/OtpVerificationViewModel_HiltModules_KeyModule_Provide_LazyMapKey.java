/*
 * Keeps the class name string used as KeyModule's lazy map key, plus a field referencing the type.
 */
package bralatix.shequ.feature.auth.otp.presentation;

public final class OtpVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OtpVerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.auth.otp.presentation.OtpVerificationViewModel";
}
