/*
 * Declares no members and exposes only what NovelReaderLauncherEntryPoint declares.
 */
package bralatix.shequ.feature.pangle.presentation;

public interface HiltWrapper_NovelReaderLauncherEntryPoint extends NovelReaderLauncherEntryPoint {
}
