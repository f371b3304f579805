/*
 * Stores a newly chosen storage status in the view model and resets the reason choices that depend
 * on it.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function1

class SelectionUpdateHandler(
    val offboardingViewModel: OffboardingViewModel
) : Function1<OffboardingViewModel.StorageStatus, Unit> {

    override fun invoke(newSelection: OffboardingViewModel.StorageStatus) {
        val selectedStatus = offboardingViewModel.storageStatus.value
        // Choosing the same status again does nothing, so earlier picks are kept; a real change
        // puts issue and option back to NoIssueSelected and LegacyOtherReason.
        if (newSelection != selectedStatus) {
            offboardingViewModel.storageStatus.value = newSelection
            offboardingViewModel.issueReason.value = OffboardingViewModel.IssueReason.NoIssueSelected
            offboardingViewModel.reasonOption.value = OffboardingViewModel.ReasonOption.LegacyOtherReason
        }
    }
}
