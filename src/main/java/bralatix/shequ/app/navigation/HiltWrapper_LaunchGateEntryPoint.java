/*
 * Extends LaunchGateEntryPoint without adding any members of its own.
 */
package bralatix.shequ.app.navigation;

public interface HiltWrapper_LaunchGateEntryPoint extends LaunchGateEntryPoint {
}
