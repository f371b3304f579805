/*
 * Rebuilds the screen state for each StorageStatus it receives; the status is not read, since the
 * view model holds the current state.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class SelectionRefreshHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<OffboardingViewModel.StorageStatus, Unit> {

    override fun invoke(it: OffboardingViewModel.StorageStatus) {
        offboardingViewModel.buildScreenState()
    }
}
