/*
 * Refreshes the track-invites screen. For a logged-in user it first reloads that user into
 * userLiveData. It then sets referralsState to Loading while keeping the previous data, and
 * fetches the user's invites. On success it replaces the state with a header, one item per
 * referral and a footer; on a failed fetch the state stays at Loading.
 */
package app.referral.di

import app.review.Loading
import app.review.Success
import com.gardarel.js.R
import com.gardarel.models.Referral
import com.gardarel.referral.trackinvites.TrackInvitesViewModel
import com.gardarel.referral.trackinvites.TrackInvitesViewModel.TrackInvitesItem

/**
 * Loading function used when referrals are fetched from remote.
 */
suspend fun TrackInvitesViewModel.loadTrackInvites() {
    // Refresh the signed-in user's info first
    if (store.isLoggedIn()) {
        val result = userRepository.getUser(userId = store.getUserId(), false)
        if (result is Success) {
            userLiveData.value = result.data
        }
    }

    val previousData = referralsState.value?.data
    referralsState.value = Loading(previousData)

    val result = referralRepository.getInvitesForUser(false)

    if (result is Success) {
        val referrals = result.data
        referrals.isEmpty()

        val items = mutableListOf<TrackInvitesItem>()
        // The payout shown is 50 per referral with status "Listing_fulfilled", so 3 fulfilled
        // referrals pass 150 to the payout string.
        val successReferralCount: Int = referrals.count { it.status == "Listing_fulfilled" }

        items += TrackInvitesItem.HeaderItem(title = resources.getString(R.string.payout,
            successReferralCount * 50))

        val referralItems: List<TrackInvitesItem.ReferralItem> = referrals.map {
            // Unrecognized statuses fall back to ordinal 7, which fills every step
            val stateNumber = try {
                Referral.ReferralStatus.fromString(it.status).ordinal
            } catch (e: IllegalArgumentException) {
                7
            }
            val stateFull = mutableListOf<Int>()
            val stateEmpty = mutableListOf<Int>()

            // The thresholds add up: ordinal 0–1 fills circle 1 and rectangle 1, 2–3 adds circle 2
            // and rectangles 2–3, 4 adds circle 3 and rectangles 4–5, and 5 or more adds circle 4
            // and rectangle 6. Ordinal 3 therefore gives circles 1–2 and rectangles 1–3.
            if (stateNumber >= 0) {
                stateFull += R.id.circle_1
                stateEmpty += R.id.rectangle_1
            }
            if (stateNumber >= 2) {
                stateFull += R.id.circle_2
                stateEmpty += R.id.rectangle_2
                stateEmpty += R.id.rectangle_3
            }
            if (stateNumber >= 4) {
                stateFull += R.id.circle_3
                stateEmpty += R.id.rectangle_4
                stateEmpty += R.id.rectangle_5
            }
            if (stateNumber >= 5) {
                stateFull += R.id.circle_4
                stateEmpty += R.id.rectangle_6
            }

            // Circle ids go to pendingIds and rectangle ids go to completedIds.
            TrackInvitesItem.ReferralItem(
                referral = it,
                inviteCount = it.inviterPayout,
                pendingIds = stateFull,
                completedIds = stateEmpty
            )
        }

        items += referralItems
        items += TrackInvitesItem.FooterItem(referrals.isEmpty())
        referralsState.value = Success(items)
    }
}
