/*
 * Holds BenefitsSecondaryViewModel's qualified name as a string for the binds module's lazy class
 * key.
 */
package bralatix.shequ.feature.home.benefits.presentation;

public final class BenefitsSecondaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.home.benefits.presentation.BenefitsSecondaryViewModel";

  static BenefitsSecondaryViewModel keepFieldType;
}
