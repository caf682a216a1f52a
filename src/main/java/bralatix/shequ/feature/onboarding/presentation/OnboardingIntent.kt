/*
 * Lists user actions the onboarding view model handles; currently only advancing a page.
 */
package bralatix.shequ.feature.onboarding.presentation

sealed interface OnboardingIntent {
    data object NextPage : OnboardingIntent
}
