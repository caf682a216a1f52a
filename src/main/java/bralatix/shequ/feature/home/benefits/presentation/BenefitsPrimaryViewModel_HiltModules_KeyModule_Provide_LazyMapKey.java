/*
 * Holds BenefitsPrimaryViewModel's qualified name as a string for the key module's lazy class key.
 */
package bralatix.shequ.feature.home.benefits.presentation;

public final class BenefitsPrimaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.home.benefits.presentation.BenefitsPrimaryViewModel";

  static BenefitsPrimaryViewModel keepFieldType;
}
