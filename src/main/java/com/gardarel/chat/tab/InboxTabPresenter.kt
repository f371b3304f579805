/*
 * Builds the chat inbox for the signed-in user and publishes it through conversationListItems as a
 * Resource holding either one ConversationsList item or one zero-state action. loadPage drives the
 * build: it fetches conversations and the user's reservations, then the users in those
 * conversations. It drops unusable dialogs, sorts the rest by newest message and turns each into a
 * ChatDialog with a booking label, a storage summary and a message preview. zeroStateAction
 * remembers which empty state was last shown so that onZeroStateActionButtonClicked can open the
 * matching screen. conversationOpened edits the published list in place to mark one dialog read.
 */
package com.gardarel.chat.tab

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appcoordination.TabCoordinator
import com.gardarel.chat.ListingMessageHelper
import com.gardarel.chat.PhotoMessageHelper
import com.gardarel.chat.R
import com.gardarel.chat.dialog.ChatDialog
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.models.BookingStatus
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.mapData
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.ui.getCornerConfiguration
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import javax.inject.Inject
import kotlinx.coroutines.launch

class InboxTabPresenter @Inject constructor(
    private val context: Context,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val store: Store,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository,
    val appConfig: AppConfig,
    private val tabCoordinator: TabCoordinator,
    private val appCoordinator: AppCoordination,
    private val photoMessageHelper: PhotoMessageHelper,
    private val listingMessageHelper: ListingMessageHelper,
) : ViewModel() {

    @Inject
    lateinit var logger: NeighborLogger
    /**
     * Observed by the view. It holds Loading while a build runs, Success with a single list item
     * once the build is done, or ErrorResource if it fails.
     */
    val conversationListItems = MutableLiveData<Resource<List<ChatConversationListItem>>>()
    /**
     * Set only alongside a zero-state value of conversationListItems, so a button click acts on
     * the state that was last shown; null means no zero state has been shown yet.
     */
    private var zeroStateAction: ChatConversationListItem.ZeroStateAction? = null

    /**
     * A signed-out user gets the SignIn zero state at once, with no network calls. Otherwise the
     * build runs in viewModelScope, so it is cancelled with the presenter.
     */
    fun loadPage(forceUpdate: Boolean = false) {
        if (!store.isLoggedIn()) {
            conversationListItems.value = Success(listOf(ChatConversationListItem.ZeroStateAction.SignIn))
            zeroStateAction = ChatConversationListItem.ZeroStateAction.SignIn
            return
        }

        viewModelScope.launch {
            // Keeps the previous items as Loading data so the screen can go on showing them while
            // the refresh runs.
            conversationListItems.value = Loading(conversationListItems.value?.data)
            val conversationsResponse = chatRepository.getConversations(store.userId, forceUpdate)
            // Reservations are fetched before the conversation result is checked, so they are
            // requested even when the conversation call fails.
            val allReservations = getReservationsWhereImInvolved(forceUpdate)
            if (conversationsResponse is Success) {
                setSuccessList(conversationsResponse, forceUpdate, allReservations)
            } else {
                conversationListItems.value = ErrorResource("Error parsing conversations")
            }
        }
    }

    /**
     * An error from the user lookup replaces the whole list with that error, with its data
     * dropped, and stops the build.
     */
    private suspend fun setSuccessList(
        conversationsResponse: Success<List<Conversation>>,
        forceUpdate: Boolean,
        allReservations: List<ReservationWithListing>,
    ) {
        val conversationsWithUsers = conversationsResponse.data!!
        val userListSource = getUsersInConversations(conversationsWithUsers, forceUpdate)
        when (userListSource) {
            is Success, is Loading -> Unit
            is ErrorResource -> {
                conversationListItems.value = userListSource.withData(null)
                return
            }
        }
        val users = (userListSource as Success).data!!

        // keep dialogs that have messages and include at least one other user
        val sortedDialogs = conversationsWithUsers
            .filter { it.networkMessages.isNotEmpty() }
            .filter { it.users.any { user -> user != store.userId } }
            .sortedByDescending { dialog ->
                dialog.networkMessages.maxByOrNull {
                    it.createdAt
                }?.createdAt
            }


        val chatDialogs = mutableListOf<ChatDialog>()
        // After the filters above, each dialog is known to contain a user other than store.userId,
        // so first never runs out of elements here.
        sortedDialogs.forEachIndexed { index, dialog ->
            // chat between current user and other user
            val otherUserId = dialog.users.first { it != store.userId }

            // For a host, the reservations kept are those the other user made; for a renter, those
            // on listings the other user owns. For example, a host chatting with user 7 sees only
            // reservations whose userId is 7.
            val reservationsWithListing = if (store.activeRole == UserRole.Host) {
                // reservations the other user made on my listings
                allReservations.filter { it.reservation.userId == otherUserId }
            } else {
                allReservations.filter { it.listing.userId == otherUserId }
            }

            val usersInThisConversation = users.filter { dialog.users.contains(it.id) }
            // A dialog whose users all went missing from the user lookup is logged and left out of
            // the list, not shown half-built.
            if (usersInThisConversation.isEmpty()) {
                logger.logError("could not find any users in conversation with id ${dialog.id}")
            } else {
                // Corners come from the dialog's position in sortedDialogs and that list's last
                // index, not from chatDialogs, so a skipped dialog still takes up a position.
                val cornerConfiguration = getCornerConfiguration(index, sortedDialogs.lastIndex)
                val item = toDialog(
                    dialog,
                    usersInThisConversation,
                    reservationsWithListing,
                    cornerConfiguration
                )
                chatDialogs.add(item)
            }
        }

        // This is reached when conversations exist but none has messages, another user and known
        // users.
        if (chatDialogs.isEmpty()) {
            setEmptyState()
            return
        }
        setConversationList(chatDialogs)
    }

    private fun setConversationList(chatDialogs: MutableList<ChatDialog>) {
        conversationListItems.value = Success(
            listOf(
                ChatConversationListItem.ConversationsList(
                    chatDialogs
                )
            )
        )
    }

    /**
     * Picks the zero state from appConfig.userRole, unlike the reservation filter, which uses
     * store.activeRole. The action is stored as well, so the button does the same thing as the
     * state on screen.
     */
    private fun setEmptyState() {
        when (appConfig.userRole) {
            UserRole.Renter -> {
                conversationListItems.value =
                    Success(listOf(ChatConversationListItem.ZeroStateAction.OpenSearch))
                zeroStateAction = ChatConversationListItem.ZeroStateAction.OpenSearch
            }
            UserRole.Host -> {
                conversationListItems.value =
                    Success(listOf(ChatConversationListItem.ZeroStateAction.ViewListings))
                zeroStateAction = ChatConversationListItem.ZeroStateAction.ViewListings
            }
        }
    }

    /**
     * Example: length 10, width 5 and storage label "Locker" give "10 x 5 Locker". A null shown
     * reservation, an empty list or any missing field gives the localized unknown string.
     */
    fun getStorageInfoForDialog(
        reservationShown: ReservationWithListing?,
        reservations: List<ReservationWithListing>,
    ): String {
        val length = reservationShown?.listing?.length
        val width = reservationShown?.listing?.width
        val storageType =
            if (reservations.isNotEmpty() && reservationShown != null) reservationShown.listing?.storageTypeLabel else null

        return if (length != null && width != null && storageType != null) {
            "$length x $width $storageType"
        } else {
            context.resources.getString(R.string.unknown)
        }
    }

    /**
     * Reservations are chosen by the active role, then their listings are fetched in one call.
     * Listings are always requested with forceUpdate false, whatever the caller passed.
     */
    private suspend fun getReservationsWhereImInvolved(forceUpdate: Boolean): List<ReservationWithListing> {
        // each of my reservations paired with its listing
        val reservationWithListingList = mutableListOf<ReservationWithListing>()

        val userId = store.userId

        val reservations = if (store.activeRole.isHost()) {
            reservationRepository.getReservationsForHost(
                userId,
                forceUpdate
            )
        } else {
            reservationRepository.getReservationsForRenter(
                userId,
                forceUpdate
            )
        }

        // Pairs are added only inside the mapData blocks. A reservation whose listingId matches no
        // returned listing is left out of the result.
        reservations.mapData { reservations ->
            val listingIds = reservations.map { it.listingId }
            listingRepository.getListingsByIds(listingIds, false).mapData { listings ->
                reservations.forEach { reservation ->
                    listings.firstOrNull { it.id == reservation.listingId }?.let { listing ->
                        reservationWithListingList.add(
                            ReservationWithListing(
                                listing,
                                reservation
                            )
                        )
                    }
                }
            }
        }

        return reservationWithListingList
    }

    private suspend fun getUsersInConversations(
        conversationList: List<Conversation>,
        forceUpdate: Boolean,
    ): Resource<List<User>> {

        // Ids are collected across all conversations and de-duplicated, so each user is requested
        // once.
        val distinctIds = conversationList.flatMap { conversation -> conversation.users }.distinct()

        // The full response is returned even when users are missing, so the caller goes on with a
        // partial list. Example: ids [1, 2, 3] with users 1 and 3 returned logs missing ids {2}.
        val listUsers = userRepository.getUsers(distinctIds, forceUpdate)
        if (listUsers is Success) {
            val receivedUsers = listUsers.data!!
            if (receivedUsers.size < distinctIds.size) {
                // we got less items that we asked for - something is wrong
                logger.logError("Got less than requested users for current user ${store.userId}. Missing ids = ${distinctIds.toSet() - receivedUsers.map { user -> user.id }
                    .toSet()}"
                )
            }
        }
        return listUsers
    }

    /**
     * Pending reads as a sent request to a renter and as a new request to any other role. A null
     * status, or any status other than the three listed, gives an empty label.
     */
    private fun getBookingStatusLabel(reservationStatus: BookingStatus?): String {
        return when {
            reservationStatus == BookingStatus.Pending -> {
                if (appConfig.userRole is UserRole.Renter) context.resources.getString(
                    R.string.request_sent_label
                ) else context.resources.getString(
                    R.string.new_request_label
                )
            }
            reservationStatus == BookingStatus.Approved -> context.resources.getString(
                R.string.approved_label
            )
            reservationStatus == BookingStatus.Denied -> context.resources.getString(
                R.string.rejected_label
            )
            else -> ""
        }
    }

    private fun toDialog(
        dialog: Conversation,
        users: List<User>,
        reservationsWithListing: List<ReservationWithListing>,
        cornerConfiguration: CornerConfiguration,
    ): ChatDialog {
        // Status priority is Pending, then Approved, then Denied. A conversation with one approved
        // and one pending reservation therefore shows Pending.
        val reservationStatus = when {
            reservationsWithListing.any { it.reservation.getState() == BookingStatus.Pending } -> BookingStatus.Pending
            reservationsWithListing.any { it.reservation.getState() == BookingStatus.Approved } -> BookingStatus.Approved
            reservationsWithListing.any { it.reservation.getState() == BookingStatus.Denied } -> BookingStatus.Denied
            else -> null
        }

        // The storage summary describes the first reservation in the chosen state. If the state is
        // null, it is the first reservation whose state is also null.
        val reservationWithListingShown =
            reservationsWithListing.find { it.reservation.getState() == reservationStatus }

        val reservationStatusString = getBookingStatusLabel(reservationStatus)

        val latestMessage =
            dialog.networkMessages.maxByOrNull { it.createdAt }

        val lastMessage = when {
            latestMessage == null -> ""
            else -> context.resources.lastMessagePreview(
                latestMessage.content, latestMessage.userId, store.userId, users,
                photoMessageHelper::isPhotoMessage, photoMessageHelper::decodePhotoUrl, listingMessageHelper::isListingUrl
            )
        }

        // The timestamp falls back to an empty string when the dialog has no messages, matching
        // the empty preview.
        val time = latestMessage?.createdAt ?: ""
        return ChatDialog(
            dialog,
            users,
            store.userId,
            reservationsWithListing,
            reservationStatusString,
            getStorageInfoForDialog(
                reservationWithListingShown,
                reservationsWithListing
            ),
            getStatusGroupVisible(reservationStatus),
            getStatusImageVisible(reservationStatus),
            lastMessage,
            cornerConfiguration,
            time
        )
    }

    /**
     * The status group shows for all three known statuses, while the image shows only for Approved
     * and Denied. A pending booking therefore shows its label without an image.
     */
    private fun getStatusGroupVisible(reservationStatus: BookingStatus?): Boolean {
        return reservationStatus == BookingStatus.Approved || reservationStatus == BookingStatus.Denied || reservationStatus == BookingStatus.Pending
    }

    private fun getStatusImageVisible(reservationStatus: BookingStatus?): Boolean {
        return reservationStatus == BookingStatus.Denied || reservationStatus == BookingStatus.Approved
    }

    /**
     * Does nothing if no zero state has been shown yet.
     */
    fun onZeroStateActionButtonClicked(activity: Activity) {
        when (zeroStateAction) {
            ChatConversationListItem.ZeroStateAction.OpenSearch -> {
                tabCoordinator.viewSearch()
            }
            ChatConversationListItem.ZeroStateAction.ViewListings -> {
                tabCoordinator.viewListings()
            }
            ChatConversationListItem.ZeroStateAction.SignIn -> {
                appCoordinator.navigateToAuthProviderSelection(activity, false, false)
            }
            null -> Unit
        }
    }

    /**
     * Has an effect only when a built list is published. It takes the first ConversationsList item
     * and republishes only that one.
     */
    fun conversationOpened(dialog: ChatDialog) {
        val listRes = conversationListItems.value
        if (listRes is Success) {
            val conversationListItem: ChatConversationListItem.ConversationsList = listRes.data!!
                .first { it is ChatConversationListItem.ConversationsList } as ChatConversationListItem.ConversationsList
            val chatItemList: List<ChatDialog> = conversationListItem.conversationList
            val newItem =
                dialog.copy(conversation = with(dialog.conversation) {
                    // The current user may be either side of the conversation, so only the unread
                    // flag for their side is cleared.
                    if (senderId == dialog.currentUserId) copy(senderUnreadMessage = false)
                    else copy(recipientUnreadMessage = false)
                })
            // Lookup relies on ChatDialog equality, so the dialog passed in must equal the one in
            // the list. If it is not found, the error is logged and the list is republished
            // unchanged.
            val position = chatItemList.indexOf(dialog)
            val mutableList = chatItemList.toMutableList()
            when (position) {
                -1 -> {
                    logger.logError("current ${appConfig.userRole.roleName} with userId ${dialog.currentUserId} can't find the dialog in the dialog list")
                }
                else -> {
                    mutableList[position] = newItem
                }
            }
            conversationListItems.value =
                Success(
                    listOf(
                        ChatConversationListItem.ConversationsList(
                            mutableList
                        )
                    )
                )

            // The cache is cleared so that the next non-forced load fetches fresh read state
            // rather than a cached copy.
            chatRepository.clearChatCache(store.userId)
        }
    }

    fun dismissInsuranceRow() {
        // The flag is saved before reloading, and the reload is not forced, so cached
        // conversations may be reused.
        store.set("insuranceProtectionRowDismissed", true)
        loadPage()
    }
}

/**
 * The inbox's line for a conversation's latest message [content], sent by [senderId]: a photo or a listing reads as
 * sent or shared by the sender's first name among [users] ("You" for [userId]'s own), any other message as it is.
 * [isPhotoMessage], [photoUrl] and [isListingUrl] are the caller's readers of photo messages and listing links.
 */
fun Resources.lastMessagePreview(
    content: String,
    senderId: Int?,
    userId: Int,
    users: List<User>,
    isPhotoMessage: (String) -> Boolean,
    photoUrl: (String) -> String?,
    isListingUrl: (String) -> Boolean,
): String {
    // Lazy, so the user lookup runs only for photo and listing previews. If the sender is not
    // among users, the name is null and reads as empty.
    val senderName by lazy {
        if (senderId != userId) {
            users.find { it.id == senderId }?.firstName
        } else {
            getString(R.string.you)
        }
    }
    return when {
        // A photo message whose URL cannot be read gives an empty preview, not the raw content.
        isPhotoMessage(content) -> if (photoUrl(content) != null) {
            getString(R.string.photo_message_preview, senderName ?: "")
        } else ""
        isListingUrl(content) -> getString(R.string.listing_card_preview, senderName ?: "")
        else -> content
    }
}
