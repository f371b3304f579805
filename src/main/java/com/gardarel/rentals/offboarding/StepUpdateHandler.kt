/*
 * Records a newly chosen issue reason in the view model.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class StepUpdateHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<OffboardingViewModel.IssueReason, Unit> {

    override fun invoke(it: OffboardingViewModel.IssueReason) {
        val selectedReason = offboardingViewModel.issueReason.value
        // Only a real change resets reasonOption to LegacyOtherReason, so an option picked for the
        // old issue does not carry over.
        if (it != selectedReason) {
            offboardingViewModel
                .issueReason
                .value = it

            offboardingViewModel
                .reasonOption
                .value = OffboardingViewModel.ReasonOption.LegacyOtherReason
        }
    }
}
