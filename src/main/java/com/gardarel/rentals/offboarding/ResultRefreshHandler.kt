/*
 * Rebuilds the view model's screen state whenever a SubmitState arrives; the value passed in is
 * ignored.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class ResultRefreshHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<OffboardingViewModel.SubmitState, Unit> {

    override fun invoke(it: OffboardingViewModel.SubmitState) {
        offboardingViewModel.buildScreenState()
    }
}
