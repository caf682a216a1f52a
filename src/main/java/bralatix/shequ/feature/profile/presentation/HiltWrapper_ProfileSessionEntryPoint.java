/*
 * Declares no members and exposes only what ProfileSessionEntryPoint declares.
 */
package bralatix.shequ.feature.profile.presentation;

public interface HiltWrapper_ProfileSessionEntryPoint extends ProfileSessionEntryPoint {
}
