/*
 * Extends NavSessionEntryPoint unchanged; it declares no extra methods or constants.
 */
package bralatix.shequ.app.navigation;

public interface HiltWrapper_NavSessionEntryPoint extends NavSessionEntryPoint {
}
