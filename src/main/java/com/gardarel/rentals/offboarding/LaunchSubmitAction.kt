/*
 * Wraps the suspending reservation submit in a no-argument callback by launching it in the view
 * model's own coroutine scope.
 */
package com.gardarel.rentals.offboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.jvm.functions.Function0

class LaunchSubmitAction(
    val offboardingViewModel: OffboardingViewModel
) : Function0<Unit> {

    override fun invoke() {
        offboardingViewModel.viewModelScope.launch {
            SubmitReservationCoroutine(offboardingViewModel)()
        }
    }
}
