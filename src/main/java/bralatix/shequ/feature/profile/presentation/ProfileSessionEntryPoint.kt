/*
 * Exposes an AuthSessionStore to profile presentation code through one accessor.
 */
package bralatix.shequ.feature.profile.presentation

import bralatix.shequ.core.auth.AuthSessionStore

/** 个人页获取会话仓库的入口。 */
internal interface ProfileSessionEntryPoint {
    fun authSessionStore(): AuthSessionStore
}
