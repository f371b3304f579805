/*
 * Removes the tab's LiveData observers when the layout's DisposableEffect ends. dispose clears
 * every observer tied to the given lifecycle owner on the pending-action channel, on each
 * reservation helper's screenState and on each booking helper's screenEvent, including observers
 * registered elsewhere with that same owner.
 */
package com.gardarel.listings.reservationmgmttab

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class TabObserverDisposable(
    private val viewModel: ReservationMgmtTabViewModel,
    private val lifecycleOwner: LifecycleOwner,
): DisposableEffectResult {
    override fun dispose() {
        // The ViewModel can outlive the composable, so drop the observers registered with its lifecycle owner.
        viewModel.pendingActionChannel.removeObservers(lifecycleOwner)
        with(viewModel) {
            subtabHelpers.forEach {
                it.screenState.removeObservers(lifecycleOwner)
            }
        }
        with(viewModel) {
            bookingSubtabHelpers.forEach {
                it.screenEvent.removeObservers(lifecycleOwner)
            }
        }
    }
}
