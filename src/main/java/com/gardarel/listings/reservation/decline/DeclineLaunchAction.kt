/*
 * A no-argument callback that launches DeclineSubmitCoroutine in the view model's scope through
 * CoroutineLauncher.
 */
package com.gardarel.listings.reservation.decline

import app.coroutines.CoroutineLauncher
import androidx.lifecycle.viewModelScope

class DeclineLaunchAction(private val viewModel: DeclineReservationViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(viewModel.viewModelScope, block = DeclineSubmitCoroutine(viewModel))
    }
}
