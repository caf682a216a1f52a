/*
 * Exposes a Hilt entry point in the singleton component so that code which is not injected can
 * fetch the first-launch preferences.
 */
package bralatix.shequ.app.navigation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.core.prefs.FirstLaunchPrefs

/** 启动门控入口：从 Hilt 单例读首次启动持久化状态。 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LaunchGateEntryPoint {
    fun firstLaunchPrefs(): FirstLaunchPrefs
}
