/*
 * Holds PhoneLoginViewModel's qualified name as a string for the binds module's lazy class key.
 */
package bralatix.shequ.feature.auth.phone.presentation;

public final class PhoneLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.auth.phone.presentation.PhoneLoginViewModel";

  static PhoneLoginViewModel keepFieldType;
}
