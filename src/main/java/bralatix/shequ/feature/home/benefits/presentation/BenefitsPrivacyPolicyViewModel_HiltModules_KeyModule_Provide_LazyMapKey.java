/*
 * Holds BenefitsPrivacyPolicyViewModel's qualified name as a string for the key module's lazy
 * class key.
 */
package bralatix.shequ.feature.home.benefits.presentation;

public final class BenefitsPrivacyPolicyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.home.benefits.presentation.BenefitsPrivacyPolicyViewModel";

  static BenefitsPrivacyPolicyViewModel keepFieldType;
}
