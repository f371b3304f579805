/*
 * Builds the state of a referral tracker screen from three referral requests and one user roles
 * lookup. fetchData marks each of the three LiveData as Loading while keeping its last data. It
 * then fills them one after another in a coroutine. uiState watches all three plus isRefreshing,
 * and prepareUiState rebuilds it on every change into summary counts, bonus rows sorted into
 * current, previous and completed lists, and four invitation sections, or into a loading or error
 * state. Clicks reach the view as one-off events through viewEvents.
 */
package com.gardarel.referralv3.tracker

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import avatar.Avatar
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.models.UserRoles
import com.gardarel.models.hasPreviousReferrals
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.referralv3.R
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.referral.Invite
import com.gardarel.repositories.network.referral.InvitePaginatedResponse
import com.gardarel.repositories.network.referral.InviteStatus
import com.gardarel.repositories.network.referral.ReferralEarnings
import com.gardarel.repositories.network.referral.ReferralRepository
import com.gardarel.repositories.network.referral.ReferralV3InvitesByStatusResponse
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.ListingChecks
import events.BottomSheetAction
import kotlinx.coroutines.launch
import logging.Logger
import session.SessionManager
import java.util.Date
import java.util.Locale

class ReferralV3TrackerViewModel(
    val resources: Resources,
    val neighborURLHelper: NeighborUrlHelper,
    val store: SessionStore,
    val referralRepository: ReferralRepository,
    val userRepository: UserRepository,
    val sessionManager: SessionManager,
    val neighborLogger: Logger,
) : ViewModel() {

    /**
     * Invites in the ListingFulfilled status. They are the source of the bonus tracker rows and
     * decide whether the bonus tracker is empty or filled.
     */
    val invitesData = MutableLiveData<Resource<InvitePaginatedResponse>>()
    /**
     * Invites grouped by stage (invited, account created, listing published, qualified). Each
     * stage has a total count, a page of invites and paging info. This feeds the snapshot counts
     * and the invitation sections.
     */
    val invitesByStatusData = MutableLiveData<Resource<ReferralV3InvitesByStatusResponse>>()
    /**
     * totalEarnings is divided by 100.0 before it is formatted for the snapshot.
     */
    val earningsData = MutableLiveData<Resource<ReferralEarnings>>()
    /**
     * Starts at false. Whenever invitesData changes, it sets itself to the value it already holds.
     * LiveData dispatches even an unchanged value, so uiState's source on this field fires and
     * prepareUiState runs again.
     */
    val isRefreshing = MediatorLiveData<Boolean>(false).apply {
        addSource(invitesData) {
            value = value ?: false
        }
    }
    /**
     * Every source leads to prepareUiState, so the state is rebuilt on each single change. During
     * fetchData it is rebuilt as each result arrives, not once at the end.
     */
    val uiState = MediatorLiveData<ViewState>().apply {
        addSource(invitesData) {
            prepareUiState()
        }
        addSource(invitesByStatusData) {
            prepareUiState()
        }
        addSource(earningsData) {
            prepareUiState()
        }
        addSource(isRefreshing) {
            prepareUiState()
        }
    }

    /**
     * Decides whether current bonus rows are split by program id into current and previous lists.
     * It stays false until the roles lookup in fetchData finishes.
     */
    var hasPreviousInvites = false

    /**
     * One-off events for the view, kept separate from uiState. They are set from the copy-link
     * click callbacks and from showToolTip.
     */
    val viewEvents = BottomSheetAction<ViewEvent>()

    init {
        fetchData()
    }

    /**
     * Also used as the retry and pull-to-refresh callback in every ViewState. Each Loading carries
     * the previous data, so after a first successful load prepareUiState still finds data for all
     * three. It therefore keeps showing SuccessState during a refresh instead of dropping to
     * LoadingState.
     */
    fun fetchData() {
        invitesData.value = Loading(data = invitesData.value?.data)
        invitesByStatusData.value = Loading(data = invitesByStatusData.value?.data)
        earningsData.value = Loading(data = earningsData.value?.data)

        // The four requests run one after another in this order. Each assignment triggers its own
        // rebuild of uiState.
        viewModelScope.launch {
            invitesData.value = referralRepository.getInvites(
                status = InviteStatus.ListingFulfilled.status,
                limit = null,
                offset = null
            )

            invitesByStatusData.value = referralRepository.getInvitesByStatus(
                version = 3
            )

            earningsData.value = referralRepository.getEarnings(
                userId = store.currentUserId()
            )

            // The roles result decides hasPreviousInvites through hasPreviousReferrals. A result
            // without data counts as having no previous referrals.
            val previousInvites = userRepository.getUserRoles(
                userId = store.currentUserId(),
                role = UserRoles.BUYER
            )

            // Plain field, not LiveData, so setting it does not rerun prepareUiState. The state is
            // rebuilt right after so the new value takes effect.
            hasPreviousInvites = previousInvites.data?.let { hasPreviousReferrals(it) } ?: false
            prepareUiState()
        }
    }

    /**
     * The initials are the first two characters of the display name in upper case, e.g. "maria"
     * gives "MA". A one-character name gives one letter. The color seed is the user id when the
     * invite has a user, otherwise the hash of the name.
     */
    fun toAvatarData(invite: Invite): Avatar {
        val userName = getDisplayName(invite)
        return Avatar(
            text = userName
                .take(2)
                .uppercase(Locale.ROOT),
            colorSeed = invite.user?.id ?: userName.hashCode(),
            profileURL = invite.user?.profilePhotoUrl()
        )
    }

    /**
     * Falls back in this order: the linked user's display name, the invite's name, its email, then
     * a localized placeholder. The result is never null.
     */
    fun getDisplayName(invite: Invite): String =
        invite.user?.displayName() ?: invite.name ?: invite.email ?: resources.getString(R.string.user_without_name)

    /**
     * Builds one invitation row. The completion date is reformatted as month-day-two-digit-year,
     * or left empty when completedAt is null.
     */
    fun toInvitationRow(
        invite: Invite,
        state: InvitationTrackerState.RemindButtonState
    ): InvitationTrackerState.InvitationTrackerRow = InvitationTrackerState.InvitationTrackerRow(
        avatarData = toAvatarData(invite),
        title = getDisplayName(invite),
        dateCompleted = invite.completedAt?.let {
            DateFormatter.format(
                format = "MM-dd-yy",
                date = DateFormatter.parse(it)
            )
        }.orEmpty(),
        remindButtonState = state,
        remindButtonClicked = {}
    )

    /**
     * Maps one invite to a progress row, or returns null when it has no referral program;
     * mapNotNull in prepareUiState drops those. Amounts are divided by 100.0 for display. If
     * milestoneAmount is below 100, or milestoneAmount * bonusRate is below 1, the integer
     * divisions below have a zero divisor and throw ArithmeticException.
     */
    fun toBonusTrackerRow(invite: Invite): BonusTrackerRowData? {
        // A null amount counts as 0, which gives a start of 0, a scale of 0 and a bonus of 0.
        val increment = ((invite.amount ?: 0) / 100.0)
        val referralProgram = invite.referralProgram ?: return null
        val milestoneIncrement = referralProgram.milestoneAmount / 100.0
        // Progress rounded down to the last whole milestone reached
        val milestoneProgressStart = (increment.toInt() / milestoneIncrement.toInt()) * milestoneIncrement
        // Example: amount 12345 and milestoneAmount 5000 give increment 123.45 and
        // milestoneIncrement 50.0. Start is then (123 / 50) * 50 = 100.0, and end is 150.0.
        val milestoneProgressEnd = milestoneProgressStart + milestoneIncrement

        val avatarData = toAvatarData(invite)
        val userName = getDisplayName(invite)
        val milestoneProgressStartAmount = ListingChecks.formatDecimal(2, milestoneProgressStart)
        val milestoneProgressEndAmount = ListingChecks.formatDecimal(2, milestoneProgressEnd)
        // Fraction of the current milestone covered: (123.45 - 100.0) / 50.0 ≈ 0.47 in the example
        // above. It stays in [0, 1) when milestoneAmount is a whole multiple of 100, because start
        // then trails increment by less than one milestone.
        val milestoneProgressScale = (increment - milestoneProgressStart)
            .div(milestoneIncrement)
            .toFloat()

        val bonusRate = referralProgram.bonusRate
        // Bonus for one full milestone, in the same units as amount. The earned bonus is amount *
        // bonusRate rounded down to a whole number of these. With bonusRate 0.1, bonusPerMilestone
        // is 500, and amount 12345 gives (1234 / 500) * 500 = 1000, passed on as 10.0.
        val bonusPerMilestone = (referralProgram.milestoneAmount * bonusRate).toInt()

        val bonusAmount = ListingChecks.formatDecimal(
            2,
            ((invite.amount ?: 0) * bonusRate).toInt()
                .div(bonusPerMilestone)
                .times(bonusPerMilestone)
                .div(100.0)
        )

        // Bonus for reaching every milestone, e.g. 5000 * 4 milestones * 0.1 = 2000, passed on as
        // 20.0.
        val bonusMaxAmount = ListingChecks.formatDecimal(
            2,
            (referralProgram.milestoneAmount * referralProgram.maxMilestones * bonusRate).toInt()
                .div(100.0)
        )

        // Empty string when the invite has no eligibility end date. Otherwise the date is written
        // as month name, day and four-digit year.
        val eligibilityEndDate = invite.eligibilityEndDate?.let {
            DateFormatter.format(
                format = "MMMM d, yyyy",
                date = DateFormatter.parse(it)
            )
        }.orEmpty()

        return BonusTrackerRowData(
            name = userName,
            avatarData = avatarData,
            milestoneProgressStartAmount = milestoneProgressStartAmount,
            milestoneProgressEndAmount = milestoneProgressEndAmount,
            milestoneProgressScale = milestoneProgressScale,
            bonusAmount = bonusAmount,
            bonusMaxAmount = bonusMaxAmount,
            eligibilityEndDate = eligibilityEndDate
        )
    }

    /**
     * The retry button and pull-to-refresh both restart fetchData. isRefreshing is copied as it
     * stands at this moment.
     */
    fun prepareErrorState(
        message: String
    ) = ViewState.ErrorState(
        isRefreshing = isRefreshing.value ?: false,
        errorMessage = message,
        retryClicked = ::fetchData,
        onPullRefreshRequested = ::fetchData
    )

    /**
     * The checks run in this order. Full data for all three wins, even if a request is still
     * loading or has just failed. Next, any Loading gives LoadingState. Last, the first Failure in
     * the order invites, by-status, earnings gives ErrorState. If none of these matches, uiState
     * keeps its previous value.
     */
    fun prepareUiState() {
        val invites = invitesData.value
        val invitesByStatus = invitesByStatusData.value
        val earnings = earningsData.value

        val invitesList = invites?.data
        val invitesByStatusList = invitesByStatus?.data
        val referralEarnings = earnings?.data

        if (
            invitesList != null &&
            invitesByStatusList != null &&
            referralEarnings != null
        ) {
            // Each stage count covers only the invites that are in that stage right now. The
            // snapshot below turns them into a funnel in which each figure includes every later
            // stage.
            val invitedCount = invitesByStatusList.invited.totalCount
            val accountCreatedCount = invitesByStatusList.accountCreated.totalCount
            val listingPublishedCount = invitesByStatusList.listingPublished.totalCount
            val qualifiedCount = invitesByStatusList.qualified.totalCount

            // Example: 5 invited, 3 with an account, 2 published and 1 qualified give invitedCount
            // 11, accountsCreatedCount 6, publishedAListingCount 3 and qualifiedReservationCount
            // 1.
            val snapshotData = SnapshotData(
                referralBonusAmount = ListingChecks.formatDecimal(
                    2,
                    referralEarnings.totalEarnings / 100.0
                ),
                invitedCount = invitedCount + accountCreatedCount + listingPublishedCount + qualifiedCount,
                accountsCreatedCount = accountCreatedCount + listingPublishedCount + qualifiedCount,
                publishedAListingCount = listingPublishedCount + qualifiedCount,
                qualifiedReservationCount = qualifiedCount
            )

            // The empty state depends on the total the fulfilled-invites response reports, not on
            // the size of the loaded list.
            val bonusTrackerState = if (invitesList.totalCount == 0) {
                val currentUser = userRepository.currentUser.value
                // Both links use the current user's referral code, which is empty if no user is
                // loaded, and differ only in the last argument. The first is shown on screen; the
                // second is what the copy button puts on the clipboard.
                val referralLink = neighborURLHelper.buildReferralLink(
                    currentUser?.data?.referralCode.orEmpty(),
                    sessionManager.baseUrl(),
                    "202307",
                    true
                )
                val copyableLink = neighborURLHelper.buildReferralLink(
                    currentUser?.data?.referralCode.orEmpty(),
                    sessionManager.baseUrl(),
                    "202307",
                    false
                )
                BonusTrackerState.EmptyState(
                    referralLink = referralLink,
                    onCopyReferralLinkClicked = {
                        viewEvents.value = ViewEvent.CopyTextToClipBoard(copyableLink)
                    }
                )
            } else {
                // Invites with no eligibility end date count as still eligible. With previous
                // referrals, only program "202307" invites go here and the rest go to
                // previousTrackerRows. Without previous referrals, every still-eligible invite
                // goes here and previousTrackerRows stays empty.
                val trackerRows = if (hasPreviousInvites) {
                    invitesList.invites
                        .filter { invite ->
                            invite.programId == "202307" &&
                                (invite.eligibilityEndDate?.let { DateFormatter.parse(it).after(Date()) } ?: true)
                        }
                        .mapNotNull { toBonusTrackerRow(it) }
                } else {
                    invitesList.invites
                        .filter { invite ->
                            invite.eligibilityEndDate?.let { DateFormatter.parse(it).after(Date()) } ?: true
                        }
                        .mapNotNull { toBonusTrackerRow(it) }
                }

                val previousTrackerRows = if (hasPreviousInvites) {
                    invitesList.invites
                        .filter { invite ->
                            invite.programId != "202307" &&
                                (invite.eligibilityEndDate?.let { DateFormatter.parse(it).after(Date()) } ?: true)
                        }
                        .mapNotNull { toBonusTrackerRow(it) }
                } else {
                    emptyList()
                }

                // Invites whose eligibility end date has passed. Invites with no end date never
                // land here, so they appear only in the lists above.
                val completedTrackerRows = invitesList.invites
                    .filter { invite ->
                        invite.eligibilityEndDate?.let { DateFormatter.parse(it).before(Date()) } ?: false
                    }
                    .mapNotNull { toBonusTrackerRow(it) }

                BonusTrackerState.FilledState(
                    trackerRows = trackerRows,
                    previousTrackerRows = previousTrackerRows,
                    completedTrackerRows = completedTrackerRows,
                    qualifiedHostInfoClicked = {},
                    milestoneProgressInfoClicked = {},
                    referralBonusInfoClicked = {},
                    eligibilityEndDateInfoClicked = {}
                )
            }

            // invitedCount here is the raw count of the invited stage, not the funnel total in
            // snapshotData. The empty state therefore depends only on invites still waiting at
            // that first stage.
            val invitationTrackerState = if (invitedCount == 0) {
                val currentUser = userRepository.currentUser.value
                val referralLink = neighborURLHelper.buildReferralLink(
                    currentUser?.data?.referralCode.orEmpty(),
                    sessionManager.baseUrl(),
                    "202307",
                    true
                )
                val copyableLink = neighborURLHelper.buildReferralLink(
                    currentUser?.data?.referralCode.orEmpty(),
                    sessionManager.baseUrl(),
                    "202307",
                    false
                )
                InvitationTrackerState.EmptyState(
                    referralLink = referralLink,
                    onCopyReferralLinkClicked = {
                        viewEvents.value = ViewEvent.CopyTextToClipBoard(copyableLink)
                    }
                )
            } else {
                // Four sections in stage order. Each holds only the loaded page of its invites,
                // with a see-more flag taken from that stage's paging info. The first two stages
                // offer a remind button, enabled until the invite has a remindedAt value; the last
                // two hide it.
                InvitationTrackerState.FilledState(
                    sections = listOf(
                        InvitationTrackerState.FilledStateSection(
                            iconRes = 2131231398,
                            titleRes = 2132084446,
                            color = InvitationTrackerState.SectionColor.GRAY,
                            rows = invitesByStatusList.invited.invites.map { invite ->
                                toInvitationRow(
                                    invite,
                                    if (invite.remindedAt == null) InvitationTrackerState.RemindButtonState.ENABLED
                                    else InvitationTrackerState.RemindButtonState.DISABLED
                                )
                            },
                            showSeeMoreButton = invitesByStatusList.invited.pageInfo.hasNextPage,
                            infoClicked = {},
                            showMoreClicked = {}
                        ),
                        InvitationTrackerState.FilledStateSection(
                            iconRes = 2131231304,
                            titleRes = 2132086034,
                            color = InvitationTrackerState.SectionColor.YELLOW,
                            rows = invitesByStatusList.accountCreated.invites.map { invite ->
                                toInvitationRow(
                                    invite,
                                    if (invite.remindedAt == null) InvitationTrackerState.RemindButtonState.ENABLED
                                    else InvitationTrackerState.RemindButtonState.DISABLED
                                )
                            },
                            showSeeMoreButton = invitesByStatusList.accountCreated.pageInfo.hasNextPage,
                            infoClicked = {},
                            showMoreClicked = {}
                        ),
                        InvitationTrackerState.FilledStateSection(
                            iconRes = 2131231286,
                            titleRes = 2132085943,
                            color = InvitationTrackerState.SectionColor.BLUE,
                            rows = invitesByStatusList.listingPublished.invites.map { invite ->
                                toInvitationRow(invite, InvitationTrackerState.RemindButtonState.HIDDEN)
                            },
                            showSeeMoreButton = invitesByStatusList.listingPublished.pageInfo.hasNextPage,
                            infoClicked = {},
                            showMoreClicked = {}
                        ),
                        InvitationTrackerState.FilledStateSection(
                            iconRes = 2131231390,
                            titleRes = 2132083574,
                            color = InvitationTrackerState.SectionColor.GREEN,
                            rows = invitesByStatusList.qualified.invites.map { invite ->
                                toInvitationRow(invite, InvitationTrackerState.RemindButtonState.HIDDEN)
                            },
                            showSeeMoreButton = invitesByStatusList.qualified.pageInfo.hasNextPage,
                            infoClicked = {},
                            showMoreClicked = {}
                        )
                    )
                )
            }

            // The three sources keep their data while Loading, so this state stays on screen
            // through a refresh.
            uiState.value = ViewState.SuccessState(
                snapshotData = snapshotData,
                bonusTrackerState = bonusTrackerState,
                invitationTrackerState = invitationTrackerState,
                isRefreshing = isRefreshing.value ?: false,
                onPullRefreshRequested = ::fetchData
            )
            return
        }

        // Reached only when some data is missing, as on the first load or for a request that has
        // never succeeded.
        if (
            invites is Loading ||
            invitesByStatus is Loading ||
            earnings is Loading
        ) {
            uiState.value = ViewState.LoadingState(
                isRefreshing = isRefreshing.value ?: false,
                onPullRefreshRequested = ::fetchData
            )
            return
        }

        // Failures are checked one at a time. When several requests fail, the invites message is
        // shown first, then the by-status message, then the earnings message.
        when (invites) {
            is Failure -> {
                uiState.value = prepareErrorState(message = invites.message)
                return
            }
        }

        when (invitesByStatus) {
            is Failure -> {
                uiState.value = prepareErrorState(message = invitesByStatus.message)
                return
            }
        }

        when (earnings) {
            is Failure -> {
                uiState.value = prepareErrorState(message = earnings.message)
                return
            }
        }
    }

    /**
     * Resolves both strings right away and emits them as a tool tip sheet event. Both ids must be
     * string resources.
     */
    fun showToolTip(
        @StringRes titleRes: Int,
        @StringRes bodyRes: Int
    ) {
        viewEvents.value = ViewEvent.ShowToolTipBottomSheet(
            toolTipData = ToolTipData(
                title = resources.getString(titleRes),
                body = resources.getString(bodyRes)
            )
        )
    }

    /**
     * Every state carries isRefreshing and the pull-to-refresh callback, so the view can handle
     * refresh the same way in each.
     */
    sealed class ViewState {
        abstract val isRefreshing: Boolean
        abstract val onPullRefreshRequested: () -> Unit

        data class SuccessState(
            val snapshotData: SnapshotData,
            val bonusTrackerState: BonusTrackerState,
            val invitationTrackerState: InvitationTrackerState,
            override val isRefreshing: Boolean,
            override val onPullRefreshRequested: () -> Unit,
        ) : ViewState()

        data class LoadingState(
            override val isRefreshing: Boolean,
            override val onPullRefreshRequested: () -> Unit
        ) : ViewState()

        data class ErrorState(
            val errorMessage: String,
            val retryClicked: () -> Unit,
            override val isRefreshing: Boolean,
            override val onPullRefreshRequested: () -> Unit
        ) : ViewState()
    }

    /**
     * The counts are cumulative: each includes every later stage, so with non-negative inputs they
     * never rise from the first figure to the last.
     */
    data class SnapshotData(
        val referralBonusAmount: String,
        val invitedCount: Int,
        val accountsCreatedCount: Int,
        val publishedAListingCount: Int,
        val qualifiedReservationCount: Int,
    )

    sealed class InvitationTrackerState {
        data class EmptyState(
            val referralLink: String,
            val onCopyReferralLinkClicked: () -> Unit
        ) : InvitationTrackerState()

        data class FilledState(
            val sections: List<FilledStateSection>
        ) : InvitationTrackerState()

        data class FilledStateSection(
            @DrawableRes val iconRes: Int,
            @StringRes val titleRes: Int,
            val color: SectionColor,
            val rows: List<InvitationTrackerRow>,
            val showSeeMoreButton: Boolean,
            val infoClicked: () -> Unit,
            val showMoreClicked: () -> Unit
        )

        /**
         * avatarData is nullable in the type, though toInvitationRow always supplies one.
         */
        data class InvitationTrackerRow(
            val avatarData: Avatar?,
            val title: String,
            val dateCompleted: String,
            val remindButtonState: RemindButtonState,
            val remindButtonClicked: () -> Unit,
        )

        /**
         * ENABLED and DISABLED are used in the invited and account-created sections; HIDDEN is
         * used in the listing-published and qualified sections.
         */
        enum class RemindButtonState {
            ENABLED,
            DISABLED,
            HIDDEN
        }

        enum class SectionColor {
            GRAY,
            YELLOW,
            BLUE,
            GREEN
        }
    }

    sealed class BonusTrackerState {
        data class EmptyState(
            val referralLink: String,
            val onCopyReferralLinkClicked: () -> Unit
        ) : BonusTrackerState()

        /**
         * trackerRows and previousTrackerRows hold invites that are still eligible;
         * completedTrackerRows holds invites whose eligibility end date has passed.
         */
        data class FilledState(
            val trackerRows: List<BonusTrackerRowData>,
            val previousTrackerRows: List<BonusTrackerRowData>,
            val completedTrackerRows: List<BonusTrackerRowData>,
            val qualifiedHostInfoClicked: () -> Unit,
            val milestoneProgressInfoClicked: () -> Unit,
            val referralBonusInfoClicked: () -> Unit,
            val eligibilityEndDateInfoClicked: () -> Unit,
        ) : BonusTrackerState()
    }

    /**
     * The amount fields are already formatted strings. milestoneProgressScale is the fraction of
     * the current milestone covered.
     */
    data class BonusTrackerRowData(
        val name: String,
        val avatarData: Avatar?,
        val milestoneProgressStartAmount: String,
        val milestoneProgressEndAmount: String,
        val milestoneProgressScale: Float,
        val bonusAmount: String,
        val bonusMaxAmount: String,
        val eligibilityEndDate: String
    )

    data class ToolTipData(
        val title: String,
        val body: String
    )

    /**
     * In this ViewModel, copy-link clicks emit CopyTextToClipBoard and showToolTip emits
     * ShowToolTipBottomSheet.
     */
    sealed class ViewEvent {
        data class CopyTextToClipBoard(val text: String) : ViewEvent()
        data class ShowToastMessage(val message: String) : ViewEvent()
        data class LaunchCustomerChromeTab(val url: String) : ViewEvent()
        data class ShowToolTipBottomSheet(val toolTipData: ToolTipData) : ViewEvent()
    }
}
