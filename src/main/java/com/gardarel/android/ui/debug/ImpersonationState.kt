/*
 * Impersonation choices, where an impersonated state may lack a user id.
 */
package com.gardarel.android.ui.debug

sealed class ImpersonationState {
    object Unimpersonated : ImpersonationState()
    data class Impersonated(val userId: Int?) : ImpersonationState()
}
