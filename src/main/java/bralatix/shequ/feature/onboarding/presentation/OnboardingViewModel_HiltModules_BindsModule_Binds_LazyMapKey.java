/*
 * Gives OnboardingViewModel's fully qualified class name as the BindsModule lazy key, with a
 * static field of that type.
 */
package bralatix.shequ.feature.onboarding.presentation;

public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "bralatix.shequ.feature.onboarding.presentation.OnboardingViewModel";

  static OnboardingViewModel keepFieldType;
}
