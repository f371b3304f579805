/*
 * An effect disposal result that, when disposed, passes the held D_2 observer to k on the view
 * model's navigationEvents.
 */
package com.gardarel.earnings.transactions

import androidx.compose.runtime.DisposableEffectResult

private class ObserverDisposableEffect(
    private val model: HostPayoutsViewModel,
    private val observer: androidx.lifecycle.D_2
) : DisposableEffectResult {

    override fun dispose() {
        model.navigationEvents.k(observer)
    }
}
