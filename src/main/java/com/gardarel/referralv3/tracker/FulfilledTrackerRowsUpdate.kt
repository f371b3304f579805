/*
 * Fetches the next ten fulfilled invites after the cursor of the given snapshot and appends them
 * to that snapshot's fulfilled list. A fetch that is not Success leaves all state unchanged.
 */
package com.gardarel.referralv3.tracker

import com.gardarel.repositories.Success
import com.gardarel.repositories.network.referral.InviteStatus
import com.gardarel.repositories.network.referral.ReferralV3InvitesByStatusResponse

internal suspend fun ReferralV3TrackerViewModel.updateFulfilledTrackerRows(
    invitesByStatus: ReferralV3InvitesByStatusResponse
) {
    val result = referralRepository.fetchInvitesByStatus(
        status = InviteStatus.ListingFulfilled.status,
        pageSize = 10,
        after = invitesByStatus.fulfilled.pageInfo.nextCursor
    )
    if (result is Success) {
        val inviteData = result.data
        // Invites already held come first, then those fetched; pageInfo comes from the fetch, so
        // the cursor moves forward.
        val updatedInvites = inviteData.copy(
            invites = invitesByStatus.fulfilled.invites.plus(inviteData.invites)
        )
        // The merged list is written into the value held now, not into the passed snapshot; if
        // nothing is held, nothing is written.
        invitesByStatusData.value?.data?.let { data ->
            invitesByStatusData.value = Success(
                data.copy(
                    fulfilled = updatedInvites
                )
            )
        }
    }
}
