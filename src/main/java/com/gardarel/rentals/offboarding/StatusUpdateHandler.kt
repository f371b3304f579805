/*
 * Writes a chosen reason option into the view model, but only when it differs from the current
 * one, so reselecting it causes no write.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class StatusUpdateHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<OffboardingViewModel.ReasonOption, Unit> {

    override fun invoke(it: OffboardingViewModel.ReasonOption) {
        if (it != offboardingViewModel.reasonOption.value) {
            offboardingViewModel
                .reasonOption
                .value = it
        }
    }
}
