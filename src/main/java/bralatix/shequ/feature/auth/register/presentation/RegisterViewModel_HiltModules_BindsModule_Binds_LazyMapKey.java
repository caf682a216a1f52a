/*
 * Holds RegisterViewModel's qualified name as a string for the binds module's lazy class key.
 */
package bralatix.shequ.feature.auth.register.presentation;

public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.auth.register.presentation.RegisterViewModel";

  static RegisterViewModel keepFieldType;
}
