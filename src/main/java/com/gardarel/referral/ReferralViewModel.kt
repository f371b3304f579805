/*
 * Builds and publishes the rows of a referral screen. On creation it loads the current user, then
 * fetches the user's invites, turns up to five of them into ReferredUser entries and publishes the
 * finished list through rows, wrapped in Loading and then the mapped result. Rows are always
 * rebuilt from the view model's own state (emailInvitees, referralLink, emailOptIn, referrals,
 * currentUser), so callers change that state and then call refreshRows. A tap on the header row is
 * passed out as a HowItWorksClicked value on viewEvents.
 */
package com.gardarel.referral

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.links.UrlBuilder
import app.links.mapResource
import app.models.DefaultPhotos
import app.navigation4.SessionManager
import app.remoteconfig.RemoteConfigRepository
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.js.R
import com.gardarel.models.Referral
import com.gardarel.models.User
import com.gardarel.referral.ReferralViewModel.ListItem.*
import com.gardarel.repositories.network.referral.ReferralRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import referral.rows.EmailPill
import referral.rows.ReferredUser
import com.gardarel.utils.ui.epoxy.CornerConfiguration

class ReferralViewModel constructor(
    private val store: UserPreferences,
    resources: Resources,
    private val userRepository: UserRepository,
    val referralRepository: ReferralRepository,
    private val sessionManager: SessionManager,
    private val neighborUrlHelper: UrlBuilder,
    private val logger: Logger,
    remoteConfigRepository: RemoteConfigRepository,
) : ViewModel() {

    sealed class ListItem {
        data class HeaderRow(val howItWorksClickAction: () -> Unit) : ListItem()
        class TitleRow(val titleStringRes: Int) : ListItem()
        class EmailFormRow(val shareLink: String?, val emails: List<EmailPill>, val isOptedIn: Boolean) : ListItem()
        class ShareLinkRow(val shareUrl: String? = null) : ListItem()
        /**
         * statusStyle comes from the row's position: the first referral gets Top and every later
         * one gets Square.
         */
        class ReferralRow(val referral: ReferredUser, @StringRes val statusStringRes: Int, val statusStyle: CornerConfiguration) : ListItem()
        object NoReferralsRow : ListItem()
        object SignedOutRow : ListItem()
        object DividerRow : ListItem()
        object FooterRow : ListItem()
    }

    sealed class ViewEvent {
        object HowItWorksClicked: ViewEvent()
    }

    // UI State and form values
    val currentUser = MutableLiveData<User>()
    val rows = MutableLiveData<Resource<List<ListItem>>>()
    val shareText = MutableLiveData<String>()

    val isLoading = MutableLiveData(false)
    val emailOptIn = MutableLiveData(false)
    /**
     * buildRows copies this list into EmailFormRow, so changes made here appear only after the
     * rows are rebuilt.
     */
    val emailInvitees = ArrayList<EmailPill>()
    var referralLink: String? = null
    /**
     * Emptied and refilled on each load that fetches invites, and holds at most five entries.
     */
    val referrals = ArrayList<ReferredUser>()
    val viewEvents: SingleLiveEvent<ViewEvent> = SingleLiveEvent()

    init { loadReferrals() }

    fun loadReferrals() {
        viewModelScope.launch {
            // Any result other than Success leaves currentUser as it was, so buildShareUrl may
            // then get a null name and id.
            val user = userRepository.getUser(store.getUserId(), false)
            when (user) {
                is Success -> {
                    currentUser.value = user.data
                }
                else -> {}
            }
            // Keeps the previous rows' data while loading, so the list can stay on screen.
            rows.value = Loading(rows.value?.data)
            // User id 0 skips the invite fetch; the rows are built from whatever referrals already
            // holds.
            if (store.getUserId() == 0) {
                rows.value = Success(buildRows())
                return@launch
            }
            rows.value = referralRepository.getInvitesForUser(true).mapResource { invites ->
                referrals.clear()
                // For example, eight invites produce five rows; each one waits for its own user
                // lookup in turn.
                invites.take(5).forEach { referral ->
                    referrals.add(buildReferralItem(referral))
                }
                buildRows()
            }
        }
    }

    fun buildShareUrl(): String {
        val queryParams = setOf<Pair<String, String>>()
        return neighborUrlHelper.buildInvitedUrl(currentUser.value?.firstName, currentUser.value?.id, queryParams)
    }

    /**
     * Map the API's [Referral.Status] to a string shown on the referral row.
     */
    @StringRes
    private fun statusToStringRes(status: String): Int {
        // A status string that fromString rejects with IllegalArgumentException is logged and
        // shown as sent; both fulfilled statuses share one label.
        return try {
            when (Referral.ReferralStatus.fromString(status)) {
                Referral.ReferralStatus.Sent -> R.string.sent
                Referral.ReferralStatus.Registered -> R.string.registered
                Referral.ReferralStatus.Listed -> R.string.listed
                Referral.ReferralStatus.ListingFulfilled, Referral.ReferralStatus.RentalFulfilled -> R.string.fulfilled
                else -> R.string.sent
            }
        } catch (e: IllegalArgumentException) {
            logger.logException(e)
            e.printStackTrace()
            R.string.sent
        }
    }

    private suspend fun buildReferralItem(referral: Referral): ReferredUser {
        var user: User? = null
        // With no recipientId there is no user lookup, so the name comes from the referral's
        // email.
        referral.recipientId?.let {
            user = userRepository.getUser(it, false).data
        }
        val name = user?.formatName(true) ?: referral.email ?: ""
        val initials = user?.initials ?: ""
        val url = user?.resolvedPhotoUrl ?: DefaultPhotos.missingPhoto.url

        return ReferredUser(referral, name, initials, url)
    }

    /**
     * Always return the complete list.
     */
    private fun buildRows(): List<ListItem> {
        // Fixed order: header first and footer last; the middle depends on
        // sessionManager.isLoggedIn, which is not the user-id check used in loadReferrals.
        return buildList {
            add(HeaderRow(howItWorksClickAction = { viewEvents.value = ViewEvent.HowItWorksClicked }))
            if (sessionManager.isLoggedIn) {
                add(TitleRow(R.string.send_email_invites))
                add(EmailFormRow(referralLink, emailInvitees.toMutableList(), emailOptIn.value ?: false))
                add(TitleRow(R.string.your_referral_link))
                add(ShareLinkRow(buildShareUrl()))
                add(TitleRow(R.string.track_your_invites))
                if (referrals.isNotEmpty()) {
                    // Three referrals give the corner styles Top, Square, Square, followed by one
                    // divider.
                    referrals.forEachIndexed { index, referral ->
                        if (index == 0) {
                            add(ReferralRow(referral, statusToStringRes(referral.referral.status), CornerConfiguration.Top))
                        } else {
                            add(ReferralRow(referral, statusToStringRes(referral.referral.status), CornerConfiguration.Square))
                        }
                    }
                    add(DividerRow)
                } else {
                    add(NoReferralsRow)
                }
            } else {
                add(SignedOutRow)
            }
            add(FooterRow)
        }.toList()
    }

    fun refreshRows() {
        // postValue lets this be called off the main thread; it replaces any Loading state with
        // Success.
        rows.postValue(Success(buildRows()))
    }
}
