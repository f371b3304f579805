/*
 * Fetches the next ten listed invites after the cursor of the given snapshot and appends them to
 * that snapshot's listed list. A fetch that is not Success leaves all state unchanged.
 */
package com.gardarel.referralv3.tracker

import com.gardarel.repositories.Success
import com.gardarel.repositories.network.referral.InviteStatus
import com.gardarel.repositories.network.referral.ReferralV3InvitesByStatusResponse

internal suspend fun ReferralV3TrackerViewModel.updateListedInvitationTrackerRows(
    invitesByStatus: ReferralV3InvitesByStatusResponse
) {
    val result = referralRepository.fetchInvitesByStatus(
        status = InviteStatus.Listed.status,
        pageSize = 10,
        after = invitesByStatus.listed.pageInfo.nextCursor
    )
    if (result is Success) {
        val inviteData = result.data
        // Invites already held come first, then those fetched; pageInfo comes from the fetch, so
        // the cursor moves forward.
        val updatedInvites = inviteData.copy(
            invites = invitesByStatus.listed.invites.plus(inviteData.invites)
        )
        // The merged list is written into the value held now, not into the passed snapshot; if
        // nothing is held, nothing is written.
        invitesByStatusData.value?.data?.let { data ->
            invitesByStatusData.value = Success(
                data.copy(
                    listed = updatedInvites
                )
            )
        }
    }
}
