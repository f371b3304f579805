/*
 * Resends one invite through the repository and, on Success, replaces it in the sent, registered,
 * listed and fulfilled lists with a copy whose updatedAtDate is now. Matching is by inviteId, so
 * every entry with that id is swapped in every list, while order and pageInfo stay as they were.
 * Any other result, or no held data, leaves state untouched.
 */
package com.gardarel.referralv3.tracker

import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.referral.Invite
import org.joda.time.DateTime

internal suspend fun ReferralV3TrackerViewModel.updateInvitationTrackerRow(invite: Invite) {
    when (referralRepository.resendInvite(invite.inviteId)) {
        is Success -> {
            invitesByStatusData.value?.data?.let { data ->
                // Swap the resent invite for a copy stamped with the current time in every status list
                val updatedInvite =
                    invite.copy(updatedAtDate = DateFormatter.format(DateTime.now()))
                // Only inviteId is compared; the held entry is replaced by a copy of the passed
                // invite, so its other held fields are not kept.
                val isMatchingInvite: (inviteToCheck: Invite) -> Boolean = {
                    inviteToCheck -> inviteToCheck.inviteId == invite.inviteId
                }
                // All four lists are rebuilt with map and written back together as one new Success
                // value.
                invitesByStatusData.value = Success(
                    data.copy(
                        sent = data.sent.copy(
                            invites = data.sent.invites.map {
                                if (isMatchingInvite(it)) {
                                    updatedInvite
                                } else {
                                    it
                                }
                            }
                        ),
                        registered = data.registered.copy(
                            invites = data.registered.invites.map {
                                if (isMatchingInvite(it)) {
                                    updatedInvite
                                } else {
                                    it
                                }
                            }
                        ),
                        listed = data.listed.copy(
                            invites = data.listed.invites.map {
                                if (isMatchingInvite(it)) {
                                    updatedInvite
                                } else {
                                    it
                                }
                            }
                        ),
                        fulfilled = data.fulfilled.copy(
                            invites = data.fulfilled.invites.map {
                                if (isMatchingInvite(it)) {
                                    updatedInvite
                                } else {
                                    it
                                }
                            }
                        )
                    )
                )
            }
        }
    }
}
