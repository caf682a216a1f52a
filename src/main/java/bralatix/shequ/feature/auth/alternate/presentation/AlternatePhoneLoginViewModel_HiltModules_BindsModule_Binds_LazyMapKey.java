/*
 * Keeps the class name string that serves as BindsModule's lazy map key, plus a field referencing
 * the type.
 */
package bralatix.shequ.feature.auth.alternate.presentation;

public final class AlternatePhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AlternatePhoneLoginViewModel keepFieldType;

  public static String lazyClassKeyName = "bralatix.shequ.feature.auth.alternate.presentation.AlternatePhoneLoginViewModel";
}
