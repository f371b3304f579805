/*
 * Callbacks the debug screen uses for actions, environment switching and impersonation.
 */
package com.gardarel.android.ui.debug

import com.gardarel.Environment

interface DebugOptionsInterface {
    fun handleDebugAction(action: DebugAction)
    fun applyEnvironment(environment: Environment)
    fun impersonateUserId(userId: Int?)
}
