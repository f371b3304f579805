/*
 * Works the same as ItemInvokeLambda: it binds one AppEnvironment to a callback and passes it on
 * when invoked.
 */
package com.gardarel.android.ui.debug

import environment.AppEnvironment

class ItemInvokeLambdaCopy(
    val item: AppEnvironment,
    val onInvoke: (AppEnvironment) -> Unit
) : () -> Unit {
    override fun invoke() {
        onInvoke(item)
    }
}
