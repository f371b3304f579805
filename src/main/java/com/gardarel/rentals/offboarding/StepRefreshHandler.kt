/*
 * Rebuilds the screen state whenever an IssueReason arrives; the reason itself is not read.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class StepRefreshHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<OffboardingViewModel.IssueReason, Unit> {

    override fun invoke(it: OffboardingViewModel.IssueReason) {
        offboardingViewModel.buildScreenState()
    }
}
