/*
 * Declares a Hilt entry point in the singleton component, so that navigation code which is not
 * injected can reach the auth session store and the user binding manager.
 */
package bralatix.shequ.app.navigation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.pangle.NovUserBindingManager

/**
 * 导航层的 DI 入口：通过 @EntryPoint 拿 Hilt 绑定。
 * 当前注入物：授权会话持久化 + 用户绑定。
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NavSessionEntryPoint {
    fun authSessionStore(): AuthSessionStore
    fun novUserBindingManager(): NovUserBindingManager
}
