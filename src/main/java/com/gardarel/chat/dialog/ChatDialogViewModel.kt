package com.gardarel.chat.dialog

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.chat.callbacks.ChatCommandJsonProvider
import app.chat.callbacks.ReadCommandFactory
import app.chat.callbacks.SubscribeCommandLambda
import app.chat.callbacks.TypingCommandLambda
import app.chat.helpers.ChatSocketService
import app.analytics.Logger
import app.chat.helpers.PhotoMessageHelper
import app.models.InquiryInfo
import app.links.UrlBuilder
import app.links.listingLabel
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.chat.ChatCommand
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.chat.ConversationUser
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import com.gardarel.models.BookingStatus
import com.gardarel.models.ListingMetadataItem
import app.chat.callbacks.FilterReservationsLambda
import app.chat.callbacks.ShowSendabilityCallback
import androidx.lifecycle.Observer
import com.gardarel.utils.BaseSchedulerProvider
import com.gardarel.utils.SchedulerProvider
import com.hadilq.liveevent.LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dates.DateFormatter
import animation.FormatUtils
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import reservation.ReservationRequestArgs
import ui.epoxy.BubbleConfiguration
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * The chat screen's state: the conversation's messages as list items, the text and photos being
 * composed, and the conversation socket (subscribe, typing and read commands, incoming messages).
 * The on* methods return callbacks instead of acting at once, so nothing is posted to the LiveData
 * until the view invokes the returned lambda.
 */
@HiltViewModel
class ChatDialogViewModel @Inject constructor(
    val userProvider: UserPreferences,
    savedStateHandle: SavedStateHandle,
    internal val chatRepository: ChatRepository,
    internal val listingRepository: ListingRepository,
    internal val reservationRepository: ReservationRepository,
    private val photoMessageHelper: PhotoMessageHelper,
    val socketService: ChatSocketService,
    val resources: Resources,
    private val urlBuilder: UrlBuilder,
    val analytics: Logger,
) : ViewModel() {

    private val chatDialogArgs = ChatDialogArgs(savedStateHandle = savedStateHandle)
    val conversationId: Int get() = chatDialogArgs.conversationId
    val chatId: Int get() = chatDialogArgs.conversationId

    /**
     * Receives this ViewModel while it is still being constructed.
     */
    private val listingActions = ChatDialogListingActions(this)
    internal val resendModal = listingActions.resendModal

    val userPreferences get() = userProvider
    val selectedListingId = MutableLiveData<Int>()
    val reservationRequest = MutableLiveData<ReservationRequestArgs>()
    val listingToShow = MutableLiveData<Listing>()
    val scrollEvent = MutableLiveData<ScrollEvent.ToPosition>()

    // Matches the placeholder entries of the chat list
    private val isPlaceholderItem: (ChatListItem) -> Boolean = { it is ChatListItem.EmptyItem }

    /** The rows of the chat: the safety banner, the messages with their date headers, and the read receipt. */
    val chatState = MutableLiveData<Resource<List<ChatListItem>>>(Loading())
    val title = MutableLiveData<String?>()
    val isAdminConversation = MutableLiveData(false)
    val hostProfileTitleRes: Int =
        if (userProvider.getActiveUserRole() == UserRole.Host) R.string.view_renter_profile else R.string.view_host_profile
    val canAttachPhotos = true
    val isPictureEnable get() = canAttachPhotos
    val isListingEnable get() = userProvider.getActiveUserRole() == UserRole.Host
    /** Ids of the listings picked to be sent. */
    val selectIds = mutableListOf<Int>()

    val disposables = CompositeDisposable()
    val schedulers: BaseSchedulerProvider = SchedulerProvider()

    /** Set when the screen comes back from a picker, so that one resume does not reload the chat. */
    var _loadOnResume = false

    /** The other user of the conversation, once the conversation's users are read. */
    var otherUser: ConversationUser? = null
    val correspondentUserId: Int get() = chatDialogArgs.correspondentUserId
    /** The other user's listings, which a renter without a reservation is offered to reserve. */
    val otherUserListings = MutableLiveData<List<Listing>>()
    /** While true, the listing that the screen was opened with is not offered as a card. */
    var listingCardSuppressed = false
    private var messages: List<NetworkMessage> = emptyList()
    /** When the other user last read the conversation, from a read event on the socket. */
    val lastReadAt = MutableLiveData<DateTime?>()

    val messageText = MutableLiveData("")
    val inputText: MutableLiveData<String> get() = messageText

    /** A photo picked to be sent, named by its file; [onAction] takes it off the photos to send. */
    data class SelectedPhoto(val bitmap: Bitmap, val file: File, val onAction: (SelectedPhoto) -> Unit = {}) {
        val photoId: String get() = file.name
    }
    val selectedPhotosLiveData = MutableLiveData<List<SelectedPhoto>>(emptyList())
    val selectedPhotosState: LiveData<List<SelectedPhoto>> get() = selectedPhotosLiveData

    /** A listing picked to be sent, as its card above the input shows it; [onAction] takes [item] off the listings to send. */
    data class ListingDetailEvent(
        val id: Long,
        val imageUrl: String?,
        val storageType: String,
        val monthlyPrice: String,
        val addressLine: String,
        val item: Listing,
        val onAction: (Listing) -> Unit,
    )

    fun toListingDetailEvent(listing: Listing) = ListingDetailEvent(
        listing.id.toLong(), listing.preferredPhotoUrlOrDefault, "${listing.getDimensions()} ${listing.storageTypeLabel}",
        "${listing.getFirstMonthPriceFormatted(userProvider.locale, 0)}/mo", listing.address.orEmpty(), listing
    ) { removed -> updateListings(selectedListings.value.orEmpty() - removed) }

    /** Takes [photo] off the photos to send. */
    fun removePhoto(photo: SelectedPhoto) {
        selectedPhotosLiveData.value = selectedPhotosLiveData.value.orEmpty() - photo
    }
    val selectedListings = MutableLiveData<List<Listing>>(emptyList())

    val sendButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(inputText) { updateState() }
        addSource(selectedPhotosLiveData) { updateState() }
        addSource(selectedListings) { updateState() }
    }

    /** True while the other user types; it clears itself a few seconds after the last typing event. */
    val typingState = MutableLiveData(false)
    var typingJob: Job? = null

    // Events that the screen turns into navigation, dialogs and scrolling.
    val reloadEvent = LiveEvent<List<*>>()
    val scrollToLatestEvent = LiveEvent<Any?>()
    val openUrlEvent = LiveEvent<String>()
    val menuVisibility = MediatorLiveData<Boolean>()
    val dialogEvent = LiveEvent<ChatDialogEvent>()
    val profanityAlertEvent = LiveEvent<Boolean>()
    val reservationRequiredEvent = LiveEvent<Boolean>()
    val showDialogEvent = LiveEvent<Boolean>()
    val destinationEvent = LiveEvent<DetailDestination>()
    val navigateEvent = LiveEvent<NavDirections>()
    val requestCodeEvent = LiveEvent<Int>()
    val actionEvent = LiveEvent<Number>()
    val inquiryInfoEvent = LiveEvent<InquiryInfo>()
    val galleryPermissionEvent = LiveEvent<Boolean>()
    val cameraPermissionEvent = LiveEvent<Boolean>()
    val urlEvent = LiveEvent<String>()
    val listingSelectedEvent = LiveEvent<Listing>()
    val listingCard = MutableLiveData<Listing?>()
    val keyboardVisibilityEvent = LiveEvent<Boolean>()
    val messageEvent = LiveEvent<String>()
    val listingsState = MutableLiveData<ListingsState>(ListingsState.Empty)
    /** The menu's "View host/renter profile" pins [reservationId], the correspondent's id: the screen opens their profile. */
    val pinnedItemId: MutableLiveData<Int> get() = requestCodeEvent
    val reservationId: Int get() = correspondentUserId
    val controllerState = MutableLiveData<RecipientNoticeState?>()
    val uiState = MutableLiveData<DialogState?>()
    /** The dialog shown over the chat: pre-approve, revoke a pre-approval or pass up an inquiry. */
    val dialogState: MutableLiveData<DialogState?> get() = uiState
    /** The listing whose page a renter opens: the one pre-approved for it (to reserve) or a suggested one. */
    val selectedListing: MutableLiveData<Listing> get() = listingSelectedEvent
    val errorEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** Skips the chat's reload once after a pre-approval changed. */
    var nextCallSkipsPollingSpinner = false
    val paymentOfferSuccessNotify = MutableLiveData(false)
    val showRequestSubmittedDialog = MutableLiveData(false)
    /** The listings whose pre-approval or inquiry is being changed on the server. */
    private val listingsInProgress = mutableSetOf<Int>()
    /** The pre-approval state of each listing that an inquiry of this chat is about. */
    private val preapprovalStates = HashMap<Int, PreapprovalState>()
    private val dialogStateLoader = DialogStateLoader(
        this, listingRepository, reservationRepository, chatRepository, resources, userProvider, correspondentUserId
    )
    val headerFlow = MutableStateFlow<ListingHeader>(ListingHeader.EmptyHeader)

    /** The identifier of this conversation's channel, as the socket commands carry it. */
    val identifierState = MutableLiveData<String>(ChatCommandJsonProvider(this).invoke())
    val channelIdentifier: LiveData<String> get() = identifierState
    val pendingCommand = MutableLiveData<ChatCommand>(SubscribeCommandLambda(this).invoke())
    val commandSender: ChatSocketService get() = socketService
    /** Set once the subscribe command went out; the conversation is then marked read for the other user to see. */
    val commandSent = MutableLiveData<Resource<Boolean>>()
    private val readOnSubscribe = androidx.lifecycle.Observer<Resource<Boolean>> { if (it is Success) markAsRead() }

    init {
        commandSent.observeForever(readOnSubscribe)
        menuVisibility.addSource(listingsState, Observer(ShowSendabilityCallback(menuVisibility)))
        viewModelScope.launch { errorEvent.collect { messageEvent.value = it } }
    }

    /** Shows or hides that [listingId]'s inquiry is being changed. */
    fun showProgressDialog(listingId: Int, shouldShow: Boolean) {
        if (shouldShow) listingsInProgress.add(listingId) else listingsInProgress.remove(listingId)
        if (chatState.value is Success) chatState.value = Success(buildItems())
    }

    /** The host passes up the renter's inquiry [message]: the server marks it ignored by the host. */
    private fun passUpInquiry(message: NetworkMessage, listingId: Int) {
        dialogState.value = DialogState.NoneDialog
        viewModelScope.launch {
            showProgressDialog(listingId, true)
            val result = chatRepository.updateMessage(message)
            if (result is ErrorResource) messageEvent.value = result.message else loadChat()
            showProgressDialog(listingId, false)
        }
    }

    fun updateState() {
        sendButtonEnabled.value = !inputText.value.isNullOrBlank() || !selectedPhotosLiveData.value.isNullOrEmpty() ||
            !selectedListings.value.isNullOrEmpty()
    }

    /** The reservations between the two users with their listings, oldest first (the reservations list shows them). */
    var reservationsWithListings: List<ReservationWithListing> = emptyList()
    val listingsById = HashMap<Int, Listing>()
    val listingDetails = HashMap<Int, List<ListingMetadataItem>>()
    val toolbarTitle = MutableLiveData<String>()

    /**
     * Loads the reservations between the two users: a host's on their listings by the other user, a renter's at
     * the other user's listings. One opens its details from the menu, several open the reservations list.
     */
    suspend fun loadReservations() {
        val me = userProvider.getUserId()
        val isHost = userProvider.getActiveUserRole() == UserRole.Host
        val result = if (isHost) reservationRepository.getReservationsForHost(me, forceRefresh = true)
        else reservationRepository.getReservationsForRenter(me, forceRefresh = true)
        val reservations = result.data?.filter { !isHost || it.userId == correspondentUserId } ?: return
        val found = mutableListOf<ReservationWithListing>()
        FilterReservationsLambda(this, found).invoke(reservations)
        reservationsWithListings = found.filter { isHost || it.listing.userId == correspondentUserId }
            .sortedBy { it.reservation.createdAt }
        listingRepository.getMultipleListingMetadataItems(listingsById.keys.toList(), false).data
            ?.let { items -> listingDetails.putAll(items.groupBy { it.listingId }) }
        toolbarTitle.value = resources.getString(R.string.reservations_with_user, otherUser?.firstName.orEmpty())
        val only = reservationsWithListings.singleOrNull()
        listingsState.value = when {
            reservationsWithListings.isEmpty() -> ListingsState.Empty
            only == null -> ListingsState.Many(reservationsWithListings.first().listing.imageUrl,
                reservationsWithListings.map { it.reservation to it.listing })
            else -> {
                val dest = if (isHost) DetailDestination.ReservationDetail(only.reservation)
                else DetailDestination.RentalDetail(only.reservation.id)
                if (only.reservation.getState() == BookingStatus.Pending) {
                    ListingsState.ReservationSelection.PendingReservation(only.listing.imageUrl, only.reservation, dest)
                } else {
                    ListingsState.ReservationSelection.ApprovedReservation(only.listing.imageUrl, only.reservation, dest)
                }
            }
        }
    }

    /** Only the chat's first load goes to the newest message, so that later reloads keep the place. */
    private var isFirstLoad = true

    /** Reads the conversation's users and messages and shows them; [reservationId] is the reservation a retry names. */
    suspend fun loadChat(reservationId: Int? = null) {
        val me = userProvider.getUserId()
        chatRepository.getConversationUsers(conversationId).data?.let { users ->
            otherUser = users.firstOrNull { it.id != me } ?: otherUser
            title.value = otherUser?.let { "${it.firstName} ${it.lastName}".trim() }
        }
        loadReservations()
        when (val result = chatRepository.getMessages(conversationId)) {
            is Success -> {
                messages = result.data.sortedBy { it.createdAt }
                loadLinkedListings()
                chatState.value = Success(buildItems())
                if (isFirstLoad) scrollToLatestEvent.value = true
                isFirstLoad = false
                markAsRead()
            }
            is ErrorResource -> chatState.value = ErrorResource(result.message, chatState.value?.data)
            else -> Unit
        }
    }

    /** The listings that the messages' listing links name, by id. */
    private val linkedListings = HashMap<Int, Listing>()

    /** Reads the listings that the messages link to and that are not read yet, and the pre-approvals of inquiries. */
    private suspend fun loadLinkedListings() {
        messages.mapNotNull { urlBuilder.resolveLink(it.content)?.listingId }.distinct().filter { it !in linkedListings }
            .forEach { id -> listingRepository.getListing(id, false).data?.let { linkedListings[id] = it } }
        val other = otherUser ?: return
        messages.filter { it.messageType == INQUIRY }.mapNotNull { urlBuilder.resolveLink(it.content)?.listingId }.distinct()
            .forEach { id -> preapprovalStates[id] = dialogStateLoader.buildDialogState(id, other) }
    }

    /** The card of an inquiry about [listing]: the renter's own, or the one the host received with its actions. */
    private fun inquiryItem(message: NetworkMessage, listing: Listing, mine: Boolean): ChatListItem {
        val state = preapprovalStates[listing.id]
        val ignored = message.metadata?.ignoredByHost == true
        val duration = message.metadata?.duration?.takeIf { it.isNotEmpty() }
        val storageType = message.metadata?.storageType?.takeIf { it.isNotEmpty() }
        if (mine) {
            return ChatListItem.MessageItem.SentInquiryMessage(
                message.id, listing.id, message.content, duration, storageType, ignored,
                state is PreapprovalState.RenterAlreadyApproved, (state as? PreapprovalState.RenterAlreadyApproved)?.reserveClickAction ?: {}
            )
        }
        val viewMode = when {
            ignored -> ChatListItem.MessageItem.InquiryViewMode.DeclinedInquiry
            state is PreapprovalState.HostAlreadyApproved -> ChatListItem.MessageItem.InquiryViewMode.ApprovedInquiry(state.revokeApprovalClickAction)
            state is PreapprovalState.HostEligibleButNotApproved -> ChatListItem.MessageItem.InquiryViewMode.ActiveInquiry(state.preApproveClickAction) {
                dialogState.value = DialogState.HostPassUpInquiryConfirmationDialog({ dialogState.value = DialogState.NoneDialog }) {
                    passUpInquiry(message, listing.id)
                }
            }
            else -> ChatListItem.MessageItem.InquiryViewMode.NoActionInquiry
        }
        return ChatListItem.MessageItem.ReceivedInquiryMessage(
            message.id, listing.id, listing.id in listingsInProgress, message.metadata?.inquiryPhoto?.takeIf { it.isNotEmpty() },
            message.content, otherUser?.firstName.orEmpty(), message.userId,
            listOfNotNull(duration?.let { resources.getString(R.string.est_duration_colon_X, it) }, storageType),
            duration, storageType, viewMode, openUrlEvent::setValue
        )
    }

    /** The rows for [messages]: a date header where two messages are 2 hours or more apart, and the read receipt last. */
    private fun buildItems(pending: List<ChatListItem> = emptyList()): List<ChatListItem> {
        val me = userProvider.getUserId()
        val items = mutableListOf<ChatListItem>(ChatListItem.EmptyItem)
        // Each reservation's card stands before the first message sent after the reservation last changed.
        val cards = reservationsWithListings
            .sortedBy { found -> found.reservation._updatedAt?.let { at -> DateFormatter.parse(at).millis } ?: Long.MAX_VALUE }
            .toMutableList()
        messages.forEachIndexed { index, message ->
            val sent = DateFormatter.parse(message.createdAt)
            while (cards.firstOrNull()?.reservation?._updatedAt?.let { !sent.isBefore(DateFormatter.parse(it)) } == true) {
                items.add(reservationCard(cards.removeAt(0)))
            }
            val previous = messages.getOrNull(index - 1)
            if (previous == null || !DateFormatter.parse(previous.createdAt).plusHours(2).isAfter(sent)) {
                items.add(ChatListItem.DateHeader(sent.toDate(), resources))
            }
            val mine = message.userId == me
            val photoUrl = photoMessageHelper.extractPhotoUrl(message.content)
            val link = urlBuilder.resolveLink(message.content)
            val listing = link?.let { linkedListings[it.listingId] }
            items.add(
                when {
                    listing != null && message.messageType == INQUIRY -> inquiryItem(message, listing, mine)
                    listing != null && mine -> ChatListItem.MessageItem.MyListingCardMessage(
                        listing.id, ChatListItem.ChatMessage.ListingUrlMessage(message.content, sent.millis, listing, link.isInquiry),
                        link.isInquiry, false, listing.listingLabel(), listing.monthlyPrice?.toInt()?.let { "$$it" }.orEmpty(),
                        listing.address.orEmpty(), listing.imageUrl, sent, PreapprovalState.NoPreapproval, null
                    )
                    listing != null -> ChatListItem.MessageItem.OtherListingCardMessage(
                        message.content, link.isInquiry, false, listing.listingLabel(), listing.monthlyPrice?.toInt() ?: 0,
                        listing.address.orEmpty(), listing.imageUrl, PreapprovalState.NoPreapproval, { selectedListing.value = listing }
                    )
                    photoUrl != null && mine -> ChatListItem.MessageItem.MyUserPhotoMessage(
                        message.content, photoUrl, message.conversationId, message.id, sent, openUrlEvent::setValue
                    )
                    photoUrl != null -> ChatListItem.MessageItem.OtherUserPhotoMessage(
                        message.content, photoUrl, message.conversationId, message.id, openUrlEvent::setValue
                    )
                    mine -> ChatListItem.MessageItem.MyUserMessage(
                        message.content, message.conversationId, message.id,
                        BubbleConfiguration(isMine = true, combinationType = bubbleType(index, me)), sent
                    )
                    else -> ChatListItem.MessageItem.OtherUserMessage(
                        message.content, message.conversationId, message.id,
                        BubbleConfiguration(isMine = false, combinationType = bubbleType(index, message.userId))
                    )
                }
            )
        }
        cards.forEach { items.add(reservationCard(it)) }
        items.addAll(pending)
        val lastMine = messages.lastOrNull()?.takeIf { it.userId == me }
        val readAt = lastReadAt.value
        if (lastMine != null && pending.isEmpty()) {
            items.add(
                if (readAt != null && !readAt.isBefore(DateFormatter.parse(lastMine.createdAt))) {
                    ChatListItem.ReadReceiptItem(resources.getString(R.string.read), DateFormatter.format("MMM d, h:mm a", readAt))
                } else {
                    ChatListItem.ReadReceiptItem(null, resources.getString(R.string.delivered))
                }
            )
        }
        return items
    }

    /** The renter's pending request among the reservations between the two users, which the host's card decides on. */
    fun pendingRequest() = reservationsWithListings.firstOrNull { it.reservation.getState() == BookingStatus.Pending }?.reservation

    /** The card of a reservation between the two users: an open one with its dates, price and the host's decision, else its state. */
    private fun reservationCard(found: ReservationWithListing): ChatListItem {
        val (listing, reservation) = found
        val role = userProvider.getActiveUserRole()
        val summary = ReservationSummary(listing, reservation)
        val click = if (role.isRenter()) ChatNavigation.GoToRentalDetail(reservation.id) else ChatNavigation.GoToReservationDetail(reservation)
        if (!reservation.isActiveState()) {
            return ChatListItem.ReservationCardItem.BasicReservationCard(
                reservation.id, listing.preferredPhotoUrlOrDefault, summary.getStatusLabel(resources, role),
                summary.getStatusIcon(), summary.getStatusColor(), summary.getListingLabel(), null, listing.id, click
            )
        }
        val start = reservation.parseStartDate()
        return ChatListItem.ReservationCardItem.ActiveOrPendingCard(
            reservation.id, reservation, listing, true, summary.getStatusLabel(resources, role), summary.getListingLabel(), click,
            start?.let { DateFormatter.format("MMM d, yyyy", DateTime(it)) }.orEmpty(),
            reservation.endDateTime?.let { DateFormatter.format("MMM d, yyyy", it) } ?: resources.getString(R.string.month_to_month),
            start == null || start.after(Date()),
            role.isRenter() && summary.status == BookingStatus.Approved && listing.address != null,
            listing.address ?: resources.getString(R.string.unknown),
            role.isHost() && summary.status == BookingStatus.Pending,
            summary.getStatusIcon(), summary.getStatusColor(), reservation.storing.orEmpty(),
            ChatListItem.ReservationCardItem.ReservationPriceInfo(
                listing.formatPrice(0), listing.hasDiscount(), FormatUtils.formatCurrency(0, listing.monthlyPrice)
            ),
        )
    }

    /** 0 for a message alone in its run of one sender's messages, 1 for the first, 2 for a middle one, 3 for the last. */
    private fun bubbleType(index: Int, senderId: Int): Int {
        val first = messages.getOrNull(index - 1)?.userId != senderId
        val last = messages.getOrNull(index + 1)?.userId != senderId
        return when {
            first && last -> 0
            first -> 1
            last -> 3
            else -> 2
        }
    }

    /** The line a review request card shows under the review that [review] is. */
    fun getFootNoteForReview(review: Review): String = resources.getString(
        if (review.status == "Pending") R.string.submitted_reviews_usually_goes_live_within_two_weeks else R.string.review_submitted
    )

    /** Reads the chat again. */
    fun refresh() {
        viewModelScope.launch { loadChat() }
    }

    /** Sends the typed text (shown at once as a sent message) and the picked photos, then shows the server's messages. */
    fun sendMessage() {
        val text = inputText.value.orEmpty().trim()
        val photos = selectedPhotosLiveData.value.orEmpty()
        val listings = selectedListings.value.orEmpty()
        if (text.isEmpty() && photos.isEmpty() && listings.isEmpty()) return
        inputText.value = ""
        selectedPhotosLiveData.value = emptyList()
        selectedListings.value = emptyList()
        selectIds.clear()
        send(text, photos, listings)
    }

    /** Sends [text], [photos] and [listings], shown at once as pending, then shows the server's messages. */
    private fun send(text: String, photos: List<SelectedPhoto>, listings: List<Listing>) {
        val now = DateTime()
        val pending = mutableListOf<ChatListItem>()
        val textMessage = ChatListItem.ChatMessage.CommonTextMessage(text, now.millis).takeIf { text.isNotEmpty() }
        textMessage?.let { pending.add(ChatListItem.MessageItem.SentMessage(it, it.message.hashCode(), now)) }
        photos.forEach {
            pending.add(ChatListItem.MessageItem.MyYetToUploadImageMessage(it.file.name, true, false, it.bitmap, it.file) { _, _ -> })
        }
        chatState.value = Success(buildItems(pending))
        scrollToLatestEvent.value = true
        viewModelScope.launch {
            val me = userProvider.getUserId()
            val failed = mutableListOf<ChatListItem>()
            val contents = listings.map { urlBuilder.buildListingUrl(it, emptySet()) } + listOfNotNull(textMessage?.message)
            for ((index, content) in contents.withIndex()) {
                val result = chatRepository.postMessage(conversationId, content, me)
                if (result is ErrorResource) {
                    if (result.statusCode == HTTP_PROFANITY) {
                        profanityAlertEvent.value = true
                    } else if (content == textMessage?.message) {
                        failed.add(ChatListItem.MessageItem.FailedMessage(content, ::retry, content.hashCode(), textMessage.millis))
                    } else {
                        messageEvent.value = result.message
                        listings.getOrNull(index)?.let { updateListings(selectedListings.value.orEmpty() + it) }
                    }
                }
            }
            for (photo in photos) {
                val url = chatRepository.uploadPhoto(photo.file).data
                val posted = url?.let { chatRepository.postMessage(conversationId, photoMessageHelper.toPhotoMessage(it), me) }
                if (posted !is Success) {
                    failed.add(ChatListItem.MessageItem.MyYetToUploadImageMessage(photo.file.name, false, true, photo.bitmap, photo.file, ::retryPhoto))
                }
            }
            chatRepository.getMessages(conversationId).data?.let { messages = it.sortedBy { m -> m.createdAt } }
            loadLinkedListings()
            chatState.value = Success(buildItems(failed))
            scrollToLatestEvent.value = true
        }
    }

    /** Sends a text that failed again. */
    fun retry(message: ChatListItem.ChatMessage.CommonTextMessage) {
        send(message.message, emptyList(), emptyList())
    }

    private fun retryPhoto(bitmap: Bitmap, file: File) {
        send("", listOf(SelectedPhoto(bitmap, file)), emptyList())
    }

    /** A message that the socket delivers: added unless it is already shown, then marked read. */
    fun handleIncomingMessage(message: NetworkMessage) {
        if (message.conversationId != conversationId || messages.any { it.id == message.id }) return
        messages = (messages + message).sortedBy { it.createdAt }
        if (message.userId != userProvider.getUserId()) typingState.value = false
        chatState.value = Success(buildItems())
        scrollToLatestEvent.value = true
        markAsRead()
        if (urlBuilder.resolveLink(message.content) != null) {
            viewModelScope.launch {
                loadLinkedListings()
                chatState.value = Success(buildItems())
            }
        }
    }

    /** Shows that the other user read the conversation at [readAt]. */
    fun handleReadAt(readAt: String) {
        val time = DateFormatter.parse(readAt)
        if (lastReadAt.value?.isAfter(time) != true) lastReadAt.value = time
        if (chatState.value is Success) chatState.value = Success(buildItems())
    }

    /** Rebuilds [items] with the read receipt that [lastReadAt] gives. */
    fun markMessagesRead(items: MutableList<ChatListItem>) {
        items.clear()
        items.addAll(buildItems())
    }

    /** Tells the other user, through the socket, that this user reads the conversation. */
    fun markAsRead() {
        socketService.sendCommand(ReadCommandFactory(this).invoke())
    }

    /** Keeps the typed text and tells the other user, through the socket, that this user types. */
    fun handleInputChange(text: String) {
        if (text == inputText.value) return
        inputText.value = text
        if (text.isNotBlank()) socketService.sendCommand(TypingCommandLambda(this).invoke())
    }

    /** The listings picked on the listing picker, to be sent with the next message. */
    fun updateListings(listings: List<Listing>) {
        selectIds.clear()
        selectIds.addAll(listings.map { it.id })
        selectedListings.value = listings
    }

    /**
     * Each invocation starts a separate upload in viewModelScope, so an upload still running is
     * cancelled when this ViewModel is cleared.
     */
    fun onReviewPhotoReady(): (Bitmap, File) -> Unit = { _, fileParam ->
        viewModelScope.launch {
            // The photo is uploaded first; its read url is then posted as a photo message.
            val upload = chatRepository.uploadPhoto(fileParam)
            val posted = upload.data?.let { url ->
                chatRepository.postMessage(
                    chatDialogArgs.conversationId,
                    photoMessageHelper.toPhotoMessage(url),
                    userProvider.getUserId()
                )
            }
            when {
                posted is Success -> loadChat()
                posted is ErrorResource -> messageEvent.value = posted.message
                upload is ErrorResource -> messageEvent.value = upload.message
            }
        }
    }

    fun onListingAction(listing: Listing): () -> Unit = {
        listingActions.loadListing(listing.id)
    }

    fun onResendClicked(networkMessage: NetworkMessage, position: Int): () -> Unit = {
        listingActions.showResendModal(networkMessage, position)
    }

    fun onReserveClicked(
        user: User?,
        listing: Listing,
        item: ChatListItem.MessageItem.ReceivedInquiryMessage
    ): () -> Unit = {
        if (user != null) {
            // Accepted and Declined map to the two flags; any other request state passes false for
            // both. A null user posts nothing.
            val state = item.viewMode
            reservationRequest.value = ReservationRequestArgs(
                listing.id,
                item.messageId,
                item.messageContent,
                user,
                state is ChatListItem.MessageItem.InquiryViewMode.ApprovedInquiry,
                state is ChatListItem.MessageItem.InquiryViewMode.DeclinedInquiry
            )
        }
    }

    // Only reacts for messages whose sender is the current user
    fun onPositionChanged(message: NetworkMessage): (Int, Int) -> Unit = { first, second ->
        if (message.userId == userProvider.getUserId()) {
            scrollEvent.value = ScrollEvent.ToPosition(first, second)
        }
    }

    /**
     * A null listing leaves listingToShow unchanged rather than clearing it.
     */
    fun onShowListing(listing: Listing?): () -> Unit = {
        if (listing != null) {
            listingToShow.value = listing
        }
    }

    fun onSelectListing(listing: Listing): () -> Unit = {
        selectedListingId.value = listing.id
    }

    private inner class SetVText : (String) -> Unit {
        override fun invoke(newMessage: String) {
            messageText.value = newMessage
        }
    }

    private inner class SetVTextCallback : (String) -> Unit {
        override fun invoke(newMessage: String) {
            messageText.value = newMessage
        }
    }

    override fun onCleared() {
        commandSent.removeObserver(readOnSubscribe)
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /** The status the server answers a message with when it is refused for its words. */
        const val HTTP_PROFANITY = 422
        /** The type of a renter's inquiry message about a listing. */
        const val INQUIRY = "listing_inquiry"
    }
}
