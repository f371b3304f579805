/*
 * Rebuilds the screen state whenever a ReasonOption arrives, ignoring the value and using the view
 * model's current state instead.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class StatusRefreshHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<OffboardingViewModel.ReasonOption, Unit> {

    override fun invoke(it: OffboardingViewModel.ReasonOption) {
        offboardingViewModel.buildScreenState()
    }
}
