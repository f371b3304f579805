/*
 * Fetches the next ten sent invites after the snapshot's cursor and appends them to the sent list
 * held by the view model; a fetch that is not Success changes nothing.
 */
package com.gardarel.referralv3.tracker

import com.gardarel.repositories.Success
import com.gardarel.repositories.network.referral.InviteStatus
import com.gardarel.repositories.network.referral.ReferralV3InvitesByStatusResponse

internal suspend fun ReferralV3TrackerViewModel.updateSentInvitationTrackers(
    invitesByStatus: ReferralV3InvitesByStatusResponse
) {
    val result = referralRepository.fetchInvitesByStatus(
        status = InviteStatus.Sent.status,
        pageSize = 10,
        after = invitesByStatus.sent.pageInfo.nextCursor
    )
    if (result is Success) {
        val inviteData = result.data
        // Held invites come first, then fetched ones; the fetched pageInfo is kept, so the next
        // call continues from the new cursor.
        val updatedInvites = inviteData.copy(
            invites = invitesByStatus.sent.invites.plus(inviteData.invites)
        )
        invitesByStatusData.value?.data?.let { data ->
            invitesByStatusData.value = Success(
                data.copy(
                    sent = updatedInvites
                )
            )
        }
    }
}
