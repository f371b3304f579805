/*
 * Binds one AppEnvironment to a callback, giving a no-argument action that passes the environment
 * on when invoked.
 */
package com.gardarel.android.ui.debug

import environment.AppEnvironment

class ItemInvokeLambda(
    val item: AppEnvironment,
    val onInvoke: (AppEnvironment) -> Unit
): () -> Unit {
    override fun invoke() {
        onInvoke(item)
    }

}
