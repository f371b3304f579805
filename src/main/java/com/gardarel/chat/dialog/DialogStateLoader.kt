/*
 * Decides which preapproval actions the chat dialog offers for a listing. buildDialogState picks
 * the user id to query from the signed-in role, asks findActivePreapproval for an active
 * preapproval, then loads the listing and its reservations. A missing listing or any active
 * reservation yields NoPreapproval. Otherwise hosts viewing their own listing get an approved or
 * eligible state, and renters get an approved state only on the default host's listings. Lookup
 * failures are reported through the view model's errorEvent.
 */
package com.gardarel.chat.dialog

import android.content.res.Resources
import app.chat.callbacks.ListingUpdateAction
import app.chat.callbacks.PreApprovalMessageProvider
import app.chat.callbacks.PreapprovalListingLambda
import com.gardarel.models.Preapproval
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.chat.ConversationUser
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import app.review.ErrorResource
import app.review.Success
import app.review.UserPreferences

/**
 * Loads the preapproval state shown in the chat dialog
 */
class DialogStateLoader(
    val presenter: ChatDialogViewModel,
    val listingRepository: ListingRepository,
    val reservationRepository: ReservationRepository,
    val chatRepository: ChatRepository,
    val resources: Resources,
    val userProvider: UserPreferences,
    val defaultHostId: Int,
) {
    /**
     * Find Active Preapproval
     *
     */
    suspend fun findActivePreapproval(userId: Int, listingId: Int): Preapproval? {
        // The repository is queried with one-element user and listing lists, and the result is
        // checked again below: an entry counts only if its status is active and both ids match.
        when (val preapprovalsResource = listingRepository.getFilteredPreapprovals(listOf(userId), listOf(listingId), null))
        {
            is Success -> {
                // Find an active preapproval for the given user and listing
                return preapprovalsResource.data.find {
                    // Status is compared case-insensitively, so "ACTIVE" and "Active" both match,
                    // and the first match in list order is returned.
                    if (it.status.lowercase() == "active") {
                        it.userId == userId && it.listingId == listingId

                    } else {
                        false
                    }
                }
            }

            is ErrorResource -> {
                // After the message is emitted the function falls through to return null, so
                // callers cannot tell a failed lookup from no preapproval.
                presenter.errorEvent.emit(preapprovalsResource.message)
            }

            else -> Unit
        }

        // Reached on error and on any other resource state the else branch accepts.
        return null
    }

    /**
     * Build the preapproval state
     */
    suspend fun buildDialogState(
        listingId: Int,
        conversationUser: ConversationUser,
    ): PreapprovalState {

        // A renter looks up preapprovals by their own signed in id,
        // otherwise the default host id is used
        val correctListingUserId = if (userProvider.getActiveUserRole() == UserRole.Renter) {
            userProvider.getUserId()
        } else {
            defaultHostId
        }

        // The preapproval is looked up before the listing is known, so a found preapproval can
        // still be dropped below.
        val foundPreapproval: Preapproval? =
            findActivePreapproval(correctListingUserId, listingId = listingId)

        // A null listing, whatever the resource state, leads to NoPreapproval below.
        val listing = listingRepository.getListing(listingId, false).data
        val reservationsResource = reservationRepository.getReservationsByListing(listingId.toString())
        val reservations = reservationsResource.data
        // A null reservations list counts as no active reservation; e.g. one reservation whose
        // isActiveState is true makes this true and hides every preapproval action.
        val hasActiveReservation =
            reservations?.any { reservation -> reservation.isActiveState() } ?: false


        return if (listing == null || hasActiveReservation) {
            PreapprovalState.NoPreapproval
        } else {
            // This when has no else branch, so as an expression it compiles only because Host and
            // Renter cover every UserRole value.
            when (userProvider.getActiveUserRole()) {
                UserRole.Host -> {
                    // Host can only preapprove/revoke their own listing
                    if (listing.userId == userProvider.getUserId()) {
                        // With a preapproval, the state holds it plus a lambda bound to this
                        // loader, the preapproval and the listing. Without one, the eligible state
                        // gets a message provider that also holds the lookup id, which for a host
                        // is defaultHostId.
                        foundPreapproval?.run {
                            PreapprovalState.HostAlreadyApproved(
                                approval = this,
                                PreapprovalListingLambda(
                                    this@DialogStateLoader,
                                    this,
                                    listing
                                )
                            )
                        } ?: PreapprovalState.HostEligibleButNotApproved(
                            PreApprovalMessageProvider(
                                this, listing, conversationUser, correctListingUserId
                            )
                        )
                    } else {
                        // This host is looking at a listing that is not their own.
                        PreapprovalState.NoPreapproval
                    }
                }

                UserRole.Renter -> {
                    // Only preapprovals for listings owned by the default host are shown
                    if (foundPreapproval != null && listing.userId == defaultHostId) {
                        PreapprovalState.RenterAlreadyApproved(
                            foundPreapproval, ListingUpdateAction(
                                this, listing
                            )
                        )
                    } else {
                        PreapprovalState.NoPreapproval
                    }
                }
            }
        }
    }
}
