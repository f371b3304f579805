/*
 * Resends one invite and marks it as reminded, but only when the referral status is ENABLED; any
 * other status does nothing. After a successful resend, it stamps a copy of the invite with the
 * current time, formatted by DateFormatter, as its reminder date. It then swaps that copy into the
 * sent, registered, listed and listing-fulfilled sections in one new Success value, so all four
 * sections agree. A failed resend, or a live value with null data, leaves the state unchanged.
 */
package app.referral.ui

import app.review.Success
import c2.DateFormatter
import c2.viewModelScope
import com.gardarel.repositories.network.referral.Invite
import dc.CoroutineLauncher
import org.joda.time.DateTime

class InviteEnabledAction(
    private val status: ReferralScreenState.ReferralState.ReferralStatus,
    private val viewModel: ReferralScreenState,
    private val invite: Invite
) : () -> Unit {
    override fun invoke() {
        if (status == ReferralScreenState.ReferralState.ReferralStatus.ENABLED) {
            CoroutineLauncher.launch(viewModelScope(viewModel)) {
                when (val response = viewModel.repository.resendInvite(invite.id)) {
                    is Success ->
                        viewModel.responseLiveData.value?.data
                            ?.let { allInvites ->
                                val updateInvites = invite.copy(reminderSentAt = DateFormatter.format(DateTime()))
                                // The stamped copy comes from the invite captured at construction,
                                // so its other fields reflect that snapshot, not the live list.
                                viewModel.responseLiveData.value = Success(
                                    allInvites.copy(
                                        sent = allInvites.sent.copy(
                                            invites = allInvites.sent.invites.map {
                                                // Matching is by id. An invite that appears in two
                                                // sections, such as sent and listed, is replaced in
                                                // both. If no id matches, the lists stay the same,
                                                // but a new value is still posted to observers.
                                                if (it.id == invite.id) updateInvites else it
                                            }
                                        ),
                                        registered = allInvites.registered.copy(
                                            invites = allInvites.registered.invites.map {
                                                if (it.id == invite.id) updateInvites else it
                                            }
                                        ),
                                        listed = allInvites.listed.copy(
                                            invites = allInvites.listed.invites.map {
                                                if (it.id == invite.id) updateInvites else it
                                            }
                                        ),
                                        listingFulfilled = allInvites.listingFulfilled.copy(
                                            invites = allInvites.listingFulfilled.invites.map {
                                                if (it.id == invite.id) updateInvites else it
                                            }
                                        ),
                                    )
                                )
                            }
                    else -> {}
                }
            }
        }
    }
}
