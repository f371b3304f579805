package com.gardarel.android.host.dashboard

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.models.ListingReviewStatus
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.hadilq.liveevent.LiveEvent
import com.gardarel.android.R
import com.gardarel.android.host.dashboard.HostDashboardItem.EarningDataPoint
import com.gardarel.android.host.dashboard.HostDashboardItem.EarningsCardData
import com.gardarel.android.host.dashboard.HostDashboardItem.EarningsPeriod
import com.gardarel.android.host.dashboard.HostDashboardItem.PayoutCardSubtitle
import com.gardarel.android.host.dashboard.HostDashboardItem.ReferralPromptItem
import com.gardarel.android.host.dashboard.HostDashboardItem.ReservationEntryInfo
import com.gardarel.android.host.dashboard.HostDashboardItem.UnreadMessageCardItem
import com.gardarel.android.host.dashboard.HostDashboardItem.UnreadMessageEntry
import com.gardarel.android.host.dashboard.HostDashboardItem.UpcomingPayoutEntry
import com.gardarel.chat.ListingMessageHelper
import com.gardarel.chat.PhotoMessageHelper
import com.gardarel.chat.dialog.ChatDialog
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.BookingStatus
import com.gardarel.models.Transfer
import com.gardarel.models.User
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.makeSharableReferralMessage
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.formattedCurrency
import com.gardarel.utils.fromNeighborStringToJodaDate
import com.gardarel.utils.fromNeighborStringToLocalJodaDate
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

class HostDashboardPresenter @Inject constructor(
    private val store: Store,
    private val resources: Resources,
    private val earningsRepository: EarningsRepository,
    private val listingsRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val urlHelper: NeighborURLHelper,
    private val listingMessageHelper: ListingMessageHelper,
    private val photoMessageHelper: PhotoMessageHelper,
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    // Error & content will be exposed as list of items.
    val items = MutableLiveData<Resource<List<HostDashboardItem>>>()

    // User selected period if any for Earning Transfers graph
    var selectedEarningPeriod: EarningsPeriod = EarningsPeriod.AllTime

    private val startOfToday = LocalDateTime.now().millisOfDay().withMinimumValue().toDateTime()
    private val endOfToday = LocalDateTime.now().millisOfDay().withMaximumValue().toDateTime()

    // Navigation events
    val launchPayoutHistory = LiveEvent<Boolean>()
    val launchChatDialogScreen = LiveEvent<ChatDialog>()
    val launchReservationScreen = LiveEvent<Reservation>()
    val launchLCF = LiveEvent<Boolean>()

    // Tab change events
    val goToMessagesTab = LiveEvent<Boolean>()
    val goToListingsTab = LiveEvent<Boolean>()

    val openCustomChromeTab = LiveEvent<String>()
    val launchTextShareIntent = LiveEvent<String>()

    // CACHED DATA
    var requiredUsers: List<User> = listOf()
    var myReservations: List<Reservation> = listOf()
    private var myListings: List<Listing> = listOf()
    var myListingsMetadata: List<ListingMetadataItem> = listOf()

    var myStripeUrl: String? = null

    var allTransfers: List<Transfer> = listOf()
    var allTransfersByReservation: Map<Int, List<Transfer>> = mapOf()

    private var allUnreadMessages: List<Conversation> = listOf()

    val showReferral300 = !remoteConfigRepository.referral300Experiment.isControlArmActive()

    init {
        loadPage()
    }

    private fun loadPage(force: Boolean = false) {
        viewModelScope.launch {
            items.value = Loading(items.value?.data)

            // Get reservations
            val reservationsResponse = reservationRepository.getReservationsForHost(
                hostId = store.userId,
                forceRefresh = force
            )

            val listingsResponse = listingsRepository.getListingsForUser(
                userId = store.userId,
                forceRefresh = force
            )

            // If reservations or listings fail, show error. Return early.
            if (reservationsResponse !is Success || listingsResponse !is Success) {
                items.value = listOf(reservationsResponse, listingsResponse).filterIsInstance<ErrorResource<*>>().first().withData(null)
                return@launch
            }

            // Save local data
            myReservations = reservationsResponse.data
            myListings = listingsResponse.data

            // fetch listing metadatas for each listing
            val metadataResponse = listingsRepository.getMultipleListingMetadataItems(myListings.map { it.id }, force)
            if (metadataResponse !is Success) {
                items.value = (metadataResponse as ErrorResource<*>).withData(null)
                return@launch
            }
            myListingsMetadata = metadataResponse.data

            // Get Transfers
            val transfersResponse = earningsRepository.getTransfers()
            if (transfersResponse !is Success) {
                items.value = (transfersResponse as ErrorResource<*>).withData(null)
                return@launch
            }

            allTransfers = transfersResponse.data.filter { it.void.not() }
            allTransfersByReservation = allTransfers.groupBy { it.reservationId }

            // Get Conversations
            val conversationsResponse = chatRepository.getConversations(
                userId = store.userId,
                forceRefresh = force
            )

            if (conversationsResponse !is Success) {
                items.value = (conversationsResponse as ErrorResource<*>).withData(null)
                return@launch
            }

            val currentUserId = store.userId
            allUnreadMessages = conversationsResponse.data
                .filter {
                    // filter to include only conversations with unread messages for the current user
                    (currentUserId == it.recipientId && it.recipientUnreadMessage) ||
                        (currentUserId == it.senderId && it.senderUnreadMessage)
                }
                .filter {
                    // filter out any conversations that have no messages
                    return@filter it.networkMessages.any()
                }
                .filter {
                    // check to see if conversation contains any users besides self
                    return@filter it.users.filter { userId -> store.userId != userId }.any()
                }
                .sortedByDescending { conversation ->
                    // sort by most recent first then older
                    conversation.networkMessages.maxByOrNull { it.createdAt }?.createdAt
                }

            val otherUserIds = allUnreadMessages
                .map { if (currentUserId == it.senderId) it.recipientId else it.senderId }
            val requesterIds = myReservations.filter { it.getState() == BookingStatus.Pending }
                .map { it.userId }

            val userIds = (otherUserIds + currentUserId + requesterIds).distinct()

            // Get Users
            val usersResponse = userRepository.getUsers(userIds, skipCache = false)
            if (usersResponse !is Success) {
                items.value = (usersResponse as ErrorResource<*>).withData(null)
                return@launch
            }
            requiredUsers = usersResponse.data

            val isBankAccountConnected = userRepository.currentUser?.hasStripeVendorAccount == true
            if (isBankAccountConnected && myStripeUrl == null) {
                // Get Stripe url
                val stripeUrlResponse = earningsRepository.getStripeDashboardUrl()
                myStripeUrl = stripeUrlResponse.data?.url
            }

            onDataLoaded()
        }
    }

    private fun onDataLoaded() {
        items.value = Success(
            listOf(
                prepareListYourSpaceRow(),
                prepareReservationRow(),
                prepareUnreadMessagesCardItem(allUnreadMessages),
                prepareUpcomingTransfersCardItem(allTransfers, myListings.filter { it.statusEnum != ListingReviewStatus.Archived }),
                prepareEarningsGraphCard(),
                prepareReferralInfoCard()
            ).filterNotNull()
        )
    }

    private fun prepareListYourSpaceRow(): HostDashboardItem? {
        if (myListings.isEmpty()) {
            return HostDashboardItem.ListYourSpaceRowData(onListSpaceClicked = { launchLCF.value = true })
        }
        return null
    }

    private fun prepareEarningsGraphCard(): EarningsCardData? {
        // Show only transferred transfers in earning graph
        val allCompleteTransfers = allTransfers.filter { it.transferred }

        if (allCompleteTransfers.isEmpty()) {
            return null
        }

        // Get transfers grouped by date at start-of-day
        val transfersByDate = allCompleteTransfers.groupBy {
            // Get actual date of transfer. If null, the key stays null and gets dropped in the cumulative pass
            // Take StartOfDay Date to avoid same repeated date issues (because of time)
            it.actualTransferDate
                ?.let { time -> time.fromNeighborStringToLocalJodaDate() }
                ?.withTimeAtStartOfDay()
        }

        // Move to date/transfers pair and sort by date
        val transferAmountsByDate = transfersByDate.toList()
            // sort by date
            .sortedBy { it.first }
            // map to date/transfer-sum pair
            .map { it.first to it.second.sumOf { it.transferAmount } }

        // Get infimum date
        val firstDate = transferAmountsByDate.first().first

        // Prepare cumulative sum mapping
        var cumSum = 0.0
        // List of dates and amounts, starting from 0 on minimum date and cumulative amounts thereafter
        val remainingData = mutableListOf<Pair<DateTime, Double>>()
        // Prepend data point and 1-day before date with 0 as value to correctly graph for time window later
        if (firstDate != null) {
            remainingData.add(firstDate.minusDays(1).withTimeAtStartOfDay() to 0.0)
        }
        // Accumulate amounts, skipping entries without a date
        for ((date, amount) in transferAmountsByDate) {
            if (date != null) {
                cumSum += amount
                remainingData.add(date to cumSum)
            }
        }

        // Prepare final data list to plot based on user's selected choice
        val filteredData: MutableList<EarningDataPoint> = mutableListOf()

        // Calculate the date for start of chosen range
        val fromDateTimeRange = when (selectedEarningPeriod) {
            EarningsPeriod.AllTime -> remainingData.first().first
            EarningsPeriod.Last3Months -> startOfToday.minusMonths(3).withTimeAtStartOfDay()
            EarningsPeriod.LastMonth -> startOfToday.minusMonths(1).withTimeAtStartOfDay()
            EarningsPeriod.LastYear -> startOfToday.minusYears(1).withTimeAtStartOfDay()
        }

        // Ensure that at time of range & calc cum-sum at range-start date
        var lastCumSum = remainingData
            .lastOrNull { it.first.millis <= fromDateTimeRange.millis }
            ?.second ?: 0.0

        // Fill graph data with values
        val dateAmountMap = remainingData.associate { (date, amount) -> date.millis to amount }
        var fromDateIterator = fromDateTimeRange
        while (fromDateIterator.millis <= startOfToday.millis) {
            // Move cumSum to nearest day (i.e. available amount that day), take same cumSum if no data for a day
            lastCumSum = dateAmountMap[fromDateIterator.withTimeAtStartOfDay().millis] ?: lastCumSum
            // Save data point
            val formattedDate = fromDateIterator.toString("MMM dd, YYYY")
            filteredData.add(
                EarningDataPoint(
                    lastCumSum.toFloat(),
                    formattedDate
                )
            )
            // Go for tomorrow
            fromDateIterator = fromDateIterator.plusDays(1).withTimeAtStartOfDay()
        }

        val onPeriodChanged: (period: EarningsPeriod) -> Unit = { period ->
            if (period != selectedEarningPeriod) {
                selectedEarningPeriod = period
                refreshEarningsTab()
            }
        }

        return EarningsCardData(
            entries = filteredData,
            selectedPeriod = selectedEarningPeriod,
            onPeriodClickedAction = onPeriodChanged
        )
    }

    private fun refreshEarningsTab() {
        val currentItems = items.value?.data ?: return
        val updatedEarningsItem = prepareEarningsGraphCard()

        // Return if earnings card data is null
        if (updatedEarningsItem == null) {
            return
        }

        items.value = Success(
            currentItems.map { hostItem ->
                when (hostItem) {
                    is EarningsCardData -> updatedEarningsItem
                    else -> hostItem
                }
            }
        )
    }

    private fun prepareReservationRow(): HostDashboardItem {
        val allPendingReservations = myReservations.filter { it.getState() == BookingStatus.Pending }

        val multipleAddresses = myListings.map { it.address }.distinct().size > 1

        val reservations = allPendingReservations.mapNotNull {
            val requiredUser = requiredUsers.find { user -> user.id == it.userId }
            val listing = myListings.find { listing -> listing.id == it.listingId }
            val listingMetadata = myListingsMetadata.filter { metadata -> metadata.listingId == it.listingId }

            if (requiredUser != null && listing != null) {
                ReservationEntryInfo(
                    reservation = it,
                    user = requiredUser,
                    listing = listing,
                    listingMetadataItems = listingMetadata,
                    showListingAddress = multipleAddresses,
                    onReservationClicked = this::onReservationClicked
                )
            } else {
                null
            }
        }

        return HostDashboardItem.PendingReservationListCard(
            badgeCount = allPendingReservations.size,
            // only pick 3 reservations
            entries = reservations.take(3),
            onSeeAllClickAction = {
                goToListingsTab.value = true
            }
        )
    }

    private fun onReservationClicked(reservation: Reservation) {
        launchReservationScreen.value = reservation
    }

    private fun prepareUnreadMessagesCardItem(allUnreadConversations: List<Conversation>): UnreadMessageCardItem {
        val count = allUnreadConversations.size
        val conversations = allUnreadConversations
            .map { networkConversation ->

                // Collect users
                val userToChatWithId = networkConversation.users.first { it != store.userId }
                val relatedReservations = myReservations.filter { it.userId == userToChatWithId }

                // Collect listings and make ReservationWithListing pairs
                val reservationsWithListing = relatedReservations.mapNotNull { res ->
                    myListings.find { l -> l.id == res.listingId }?.let { ReservationWithListing(it, res) }
                }

                // Add to ChatDialog
                toDialog(networkConversation, requiredUsers, reservationsWithListing)
            }

        val conversationCards = conversations
            .take(3)
            .map { chatDialog ->
                UnreadMessageEntry(chatDialog) { dialog ->
                    launchChatDialogScreen.value = dialog
                }
            }

        return UnreadMessageCardItem(
            badgeCount = count,
            entries = conversationCards,
            onSeeAllClickAction = { goToMessagesTab.value = true }
        )
    }

    // Builds the chat dialog entry shown for an unread conversation
    private fun toDialog(
        networkChatData: Conversation,
        usersInfo: List<User>,
        reservations: List<ReservationWithListing>
    ): ChatDialog {
        // Pick the most relevant reservation status: pending, then approved, then denied
        val reservationToShow =
            when {
                reservations.any { it.reservation.getState() == BookingStatus.Pending } -> BookingStatus.Pending
                reservations.any { it.reservation.getState() == BookingStatus.Approved } -> BookingStatus.Approved
                reservations.any { it.reservation.getState() == BookingStatus.Denied } -> BookingStatus.Denied
                else -> null
            }

        val reservationWithListingToShow = reservations.find { it.reservation.getState() == reservationToShow }

        val type = getReservationStatusLabel(reservationToShow)
        val recentMessage = networkChatData.networkMessages.maxByOrNull { it.createdAt }
        val content =
            when {
                recentMessage == null -> ""
                photoMessageHelper.isPhotoMessage(recentMessage.content) -> {
                    val username = if (recentMessage.userId != store.userId)
                        usersInfo.firstOrNull { it.id == recentMessage.userId }?.firstName
                    else
                        resources.getString(R.string.you)
                    val photoUrl = photoMessageHelper.decodePhotoUrl(recentMessage.content)
                    when (photoUrl != null) {
                        true -> resources.getString(R.string.photo_message_preview, username ?: "")
                        else -> ""
                    }
                }
                listingMessageHelper.isListingUrl(recentMessage.content) -> {
                    val username =
                        if (recentMessage.userId != store.userId) {
                            usersInfo.firstOrNull { it.id == recentMessage.userId }?.firstName
                        } else {
                            resources.getString(R.string.you)
                        }
                    resources.getString(R.string.listing_card_preview, username ?: "")
                }
                else -> recentMessage.content
            }
        val time = recentMessage?.createdAt ?: ""

        val userInfoShown = usersInfo
            .filter { user -> user.id == networkChatData.recipientId || user.id == networkChatData.senderId }

        return ChatDialog(
            conversation = networkChatData,
            usersInfo = userInfoShown,
            currentUserId = store.userId,
            allReservations = reservations,
            statusLabel = type,
            storageInformation = getStorageInfoForDialog(reservationWithListingToShow, reservations),
            statusGroupVisible = getStatusGroupVisible(reservationToShow),
            statusImageVisible = getStatusImageVisible(reservationToShow),
            content = content,
            cornerConfiguration = CornerConfiguration.Square,
            timestamp = time
        )
    }

    private fun getStatusImageVisible(reservationStatus: BookingStatus?): Boolean {
        return reservationStatus == BookingStatus.Denied || reservationStatus == BookingStatus.Approved
    }

    private fun getStatusGroupVisible(reservationStatus: BookingStatus?): Boolean {
        return reservationStatus == BookingStatus.Approved ||
            reservationStatus == BookingStatus.Denied ||
            reservationStatus == BookingStatus.Pending
    }

    fun getStorageInfoForDialog(
        reservationShown: ReservationWithListing?,
        reservations: List<ReservationWithListing>
    ): String {
        val length = reservationShown?.listing?.length
        val width = reservationShown?.listing?.width
        val type = if (reservations.isNotEmpty() && reservationShown != null)
            reservationShown.listing?.storageTypeLabel else null

        return if (length != null && width != null && type != null) {
            "$length x $width $type"
        } else {
            resources.getString(R.string.unknown)
        }
    }

    private fun getReservationStatusLabel(reservationStatus: BookingStatus?): String {
        return when {
            reservationStatus == BookingStatus.Pending ->
                resources.getString(R.string.new_request_label)
            reservationStatus == BookingStatus.Approved ->
                resources.getString(R.string.approved_label)
            reservationStatus == BookingStatus.Denied ->
                resources.getString(R.string.rejected_label)
            else -> ""
        }
    }

    private fun prepareReferralInfoCard(): HostDashboardItem {
        return ReferralPromptItem(
            showReferral300 = showReferral300,
            onReferralLearnMoreClickAction = {
                openCustomChromeTab.value = urlHelper.getReferralRulesAndConditionsUrl()
            },
            onShareReferralClicked = {
                requiredUsers.find { it.id == store.userId }?.let {
                    launchTextShareIntent.value = makeSharableReferralMessage(
                        resources = resources,
                        referralLink = urlHelper.getReferralLink(
                            userFirstName = it.firstName,
                            userId = it.id
                        )
                    )
                }
            }
        )
    }

    private fun prepareUpcomingTransfersCardItem(allTransfers: List<Transfer>, publishedListings: List<Listing>): HostDashboardItem {
        val currentUser = userRepository.currentUser ?: requiredUsers.find { user -> user.id == store.userId }

        val pendingReservationIds = myReservations.filter { it.getState() == BookingStatus.Pending }.map { it.id }.toHashSet()
        val isBankAccountConnected = currentUser?.hasStripeVendorAccount == true
        val hasAtleastOnePublishedListing = publishedListings.isNotEmpty()

        // this function does following
        // 1 filter pending reservations
        // 2 filter unpaid transfers
        // 3 order by due date
        // 4 there can be multiple transfers for same reservation so get distinct by reservation id
        // 5 just pick first 5 because that's all we need
        val upcomingPendingTransfers = allTransfers.asSequence()
            .filterNot {
                pendingReservationIds.contains(it.reservationId) || it.transferred
            }
            .sortedBy {
                it.scheduledTransferDate.fromNeighborStringToJodaDate()
            }
            .distinctBy {
                it.reservationId
            }.take(5).toList()

        val pendingTransfers = makePayoutEntries(upcomingPendingTransfers, isBankAccountConnected)

        val textItem = makeUpcomingPayoutsSubtitle(
            isBankAccountConnected = isBankAccountConnected,
            list = pendingTransfers,
            hasAtleastOnePublishedListing = hasAtleastOnePublishedListing
        )

        val displayLockIcon = isBankAccountConnected.not() && (hasAtleastOnePublishedListing || pendingTransfers.isNotEmpty())
        val canSeeTransferHistory = hasAtleastOnePublishedListing && allTransfers.none { it.transferred }

        return HostDashboardItem.UpcomingPayoutCardItem(
            entries = pendingTransfers,
            showConnectBankAccountButton = displayLockIcon,
            subtitle = textItem,
            onSeeAllClickAction = { launchPayoutHistory.value = true },
            onHowPayoutWorkClickAction = { launchPayoutHistory.value = true },
            onConnectBankClickAction = { openCustomChromeTab.value = getYourBankLink() },
            show30DaysWaitingPeriodAck = canSeeTransferHistory
        )
    }

    private fun makeUpcomingPayoutsSubtitle(
        isBankAccountConnected: Boolean,
        list: List<UpcomingPayoutEntry>,
        hasAtleastOnePublishedListing: Boolean
    ): PayoutCardSubtitle {
        return when {
            // Worst case scenario: payout bank is not connected, there is no transfer and listing has not published
            isBankAccountConnected.not() && list.isEmpty() && hasAtleastOnePublishedListing.not() -> {
                PayoutCardSubtitle.PlainText(resources.getString(R.string.your_upcoming_payouts_will_show_up_here))
            }

            // Good case scenario: bank is connected and there are no pending payouts
            isBankAccountConnected && list.isEmpty() -> {
                PayoutCardSubtitle.PlainText(resources.getString(R.string.your_bank_account_is_connected_payouts_here))
            }

            // Bank is not linked, no pending transfers but a published listing - in this case
            // we ask to connect your bank
            isBankAccountConnected.not() && list.isEmpty() && hasAtleastOnePublishedListing -> {
                PayoutCardSubtitle.PlainText(resources.getString(R.string.connect_your_bank_account_to_get_paid))
            }

            // Bank is not connected but there are pending transfers
            isBankAccountConnected.not() && list.isNotEmpty() -> {
                PayoutCardSubtitle.YourBankAccountIsNotConnected
            }

            // We should show text only if bank is connected otherwise it
            // does not make any sense because we already ask to connect
            isBankAccountConnected -> {
                PayoutCardSubtitle.AutoTransferToYourBank
            }

            // when all fail, just show something.
            else -> {
                PayoutCardSubtitle.PlainText(resources.getString(R.string.your_upcoming_payouts_will_show_up_here))
            }
        }
    }

    private fun makePayoutEntries(list: List<Transfer>, isBankAccountConnected: Boolean): List<UpcomingPayoutEntry> {
        return list.map { payout ->
            val dueDate = payout.scheduledTransferDate.fromNeighborStringToJodaDate()
            val amount = payout.transferAmountString.toDoubleOrNull()
            val formattedAmount = amount.formattedCurrency()
            val needsAttention = payout.scheduledTransferDate.fromNeighborStringToJodaDate().isBefore(startOfToday) &&
                payout.transferred.not() &&
                isBankAccountConnected.not()

            val statusInfo = when {
                needsAttention -> resources.getString(R.string.available_for_transfer)
                dueDate.isBefore(endOfToday) -> resources.getString(R.string.today)
                else -> dueDate.toString("MMM dd, YYYY")
            }

            UpcomingPayoutEntry(statusInfo, formattedAmount, needsAttention)
        }
    }

    private fun getYourBankLink(): String {
        return myStripeUrl ?: urlHelper.getHowPaymentWorkArticleHelpUrl()
    }

    fun onRetryClicked() {
        loadPage(true)
    }

    fun onScreenResumed() {
        loadPage(true)
    }
}
