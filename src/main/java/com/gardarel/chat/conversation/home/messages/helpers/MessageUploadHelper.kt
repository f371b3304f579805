/*
 * Stages outgoing chat messages for one conversation and tracks whether each one was delivered. A
 * send turns photo and listing attachments, and typed text split into plain-text, listing-URL and
 * variation-URL segments, into StagedMessageInfo entries keyed by a client id. Those entries go
 * into stagedMessages, and uploadMessages then builds post bodies for them, uploading photos
 * first, and posts them in one call. A successful post emits an event, and a failed one marks the
 * ids as FailedState. stagingAreaState merges the staged map with the link maps fed by socket
 * messages, and reactions are written through the BFF repository before being sent to the chat
 * repository.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import android.content.res.Resources
import android.util.Log
import attachment.ListingAttachment
import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo
import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo.DeliveryState
import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo.MessagePayload
import com.gardarel.chat.inboxsocket.NeighborSocketHelper
import com.gardarel.models.ListingMetadataHelper
import com.gardarel.neighborutils.AddressFormatter
import com.gardarel.neighborutils.ContactInfo
import com.gardarel.neighborutils.ListingUrlData
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.VariationUrlData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.bff.BffRepository
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.chat.RichMessage
import com.gardarel.repositories.network.chat.RichMessageMetadata
import com.gardarel.repositories.network.chat.RichMessageReaction
import com.gardarel.repositories.network.chat.SingleRichMessagePostBody
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.DispatcherProvider
import com.gardarel.utils.ListingChecks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import scope.ManagedCoroutineScope
import session.SessionManager
import toast.NotificationMessage
import java.io.File

/**
 * Class in charge of handling the upload status of messages.
 */
class MessageUploadHelper(
    resources: Resources,
    private val sessionManager: SessionManager,
    listingRepository: ListingRepository,
    reservationRepository: ReservationRepository,
    private val neighborUrlHelper: NeighborUrlHelper,
    private val chatRepository: ChatRepository,
    private val socketHelper: NeighborSocketHelper,
    private val coroutineContextProvider: DispatcherProvider,
    private val bffRepository: BffRepository,
    private val recentEmojiProvider: ContactInfo,
    private val coroutineScope: ManagedCoroutineScope,
    private val conversationId: Int,
) {
    /**
     * Creates a helper bound to one conversation and one coroutine scope; every coroutine this
     * helper launches runs in that scope.
     */
    fun interface MessageUploadHelperFactory {
        fun create(conversationId: Int, coroutineScope: ManagedCoroutineScope): MessageUploadHelper
    }

    /**
     * Of these, the code here emits MessagePostedSuccessfully after a successful batch post and
     * ReactionPostedSuccessfully after a successful reaction update.
     */
    sealed class MessageUploadEvent {
        data object MessagePostedSuccessfully : MessageUploadEvent()
        data object ReactionPostedSuccessfully : MessageUploadEvent()
        data object ProfanityDetected : MessageUploadEvent()
        data object PhoneSharingDetected : MessageUploadEvent()
        data object DisintermediationDetected : MessageUploadEvent()
        data class ToastError(val toastData: NotificationMessage) : MessageUploadEvent()
    }

    /**
     * Snapshot for observers: the staged messages split into three lists by delivery state, plus
     * the two link maps passed through as the same instances.
     */
    data class StagingAreaState(
        val inFlightMessages: List<StagedMessageInfo> = listOf(),
        val failedMessages: List<StagedMessageInfo> = listOf(),
        val successfulMessages: List<StagedMessageInfo> = listOf(),
        val idempotencyKeyToReferenceId: HashMap<String, String> = hashMapOf(),
        val referenceIdToPhotoFilePath: HashMap<String, String> = hashMapOf(),
    )

    /**
     * Prefix for every staged message id, scoping ids by conversation and user; for example,
     * conversation 12 and user 7 give "cid-12,uid-7". The user id is read once, when the helper is
     * built.
     */
    private val clientIdPrefix = "cid-$conversationId,uid-${sessionManager.userId}"

    /**
     * Created with no replay and no extra buffer: emit suspends until every current subscriber has
     * received the event, and an event emitted while nobody collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<MessageUploadEvent>()
    val events: SharedFlow<MessageUploadEvent> = mutableEvents.asSharedFlow()

    /**
     * Staged messages keyed by their client id. Every write replaces the whole map with a new one
     * (plus, minus or a copied map), so the StateFlow sees a new value and emits.
     */
    private val stagedMessages: MutableStateFlow<Map<String, StagedMessageInfo>> =
        MutableStateFlow(emptyMap())
    /**
     * Keys are idempotency keys from socket messages and values are client reference ids; entries
     * are added in place by recordNewLinks.
     */
    private val idempotencyKeyToReferenceId: MutableStateFlow<HashMap<String, String>> =
        MutableStateFlow(hashMapOf())
    /**
     * Maps a staged photo message id to its local file path; entries are added when a photo
     * attachment is staged.
     */
    private val referenceIdToPhotoFilePath: MutableStateFlow<HashMap<String, String>> =
        MutableStateFlow(hashMapOf())

    /**
     * Recomputed whenever any combined source emits; the value of the third source is ignored. For
     * example, a map holding one in-flight message and one failed message gives one entry in
     * inFlightMessages, one in failedMessages and an empty successfulMessages. Within each list,
     * order follows the map's iteration order.
     */
    val stagingAreaState: Flow<StagingAreaState> =
        combine(
            stagedMessages,
            idempotencyKeyToReferenceId,
            idempotencyKeyToReferenceId.map { it },
            referenceIdToPhotoFilePath,
        ) { messages, refToIdem, _, reftoPhoto ->
            val stagedMessageInfos = messages.values

            StagingAreaState(
                successfulMessages = stagedMessageInfos.filter { it.deliveryState is DeliveryState.SuccessfulState },
                failedMessages = stagedMessageInfos.filter { it.deliveryState is DeliveryState.FailedState },
                inFlightMessages = stagedMessageInfos.filter { it.deliveryState is DeliveryState.InFlightState },
                idempotencyKeyToReferenceId = refToIdem,
                referenceIdToPhotoFilePath = reftoPhoto,
            )
        }

    /**
     * Socket collection starts during construction, so the injected scope must already be able to
     * run coroutines when the helper is created.
     */
    init {
        observeNewSocketMessages()
    }

    /**
     * Collects until the scope is cancelled. Each batch becomes (idempotencyKey,
     * clientReferenceId) pairs, and null keys become empty strings, which recordNewLinks then
     * drops through its blank filter.
     */
    private fun observeNewSocketMessages() {
        coroutineScope.launch {
            socketHelper.newMessages.collect { newMessages ->
                recordNewLinks(
                    newMessages.map { message -> message.idempotencyKey.orEmpty() to message.clientReferenceId },
                )
            }
        }
    }

    /**
     * Returns null when the payload is not a photo, the file is missing or the upload fails; in
     * the last two cases the message is marked failed first. Because uploadMessages uses
     * mapNotNull, a null result leaves the message out of the batch post.
     */
    private suspend fun makePhotoAttachmentMessagePostBody(messageInfo: StagedMessageInfo): SingleRichMessagePostBody? {
        val messageAttachment = messageInfo.content as? MessagePayload.PhotoMessageAttachment ?: return null
        val photoPath = messageAttachment.path

        // A path that no longer exists on disk fails the message without calling the upload.
        val file = File(photoPath).takeIf { it.exists() } ?: run {
            markAsFailed(listOf(messageInfo.id), "")
            return null
        }

        // upload photo if the path exists
        val photoUrl = when (val resource = chatRepository.uploadPhoto(file)) {
            is Success -> resource.data
            else -> {
                markAsFailed(listOf(messageInfo.id), (resource as? Failure)?.message.orEmpty())
                return null
            }
        }

        // The body's content is the remote photo URL, not the local path.
        return makeSingleRichMessagePostBody(
            photoUrl,
            RichMessage.MessageType.PHOTO_MESSAGE.key,
            messageInfo.id,
        )
    }

    /**
     * The sender is always the current session user, and clientReferenceId is the staged message
     * id. Socket messages later carry that same reference id back, which recordNewLinks pairs with
     * the server's idempotency key.
     */
    private fun makeSingleRichMessagePostBody(
        content: String,
        messageType: String,
        clientReferenceId: String,
    ): SingleRichMessagePostBody {
        return SingleRichMessagePostBody(
            content = content,
            senderId = sessionManager.userId,
            messageType = messageType,
            clientReferenceId = clientReferenceId,
            null,
        )
    }

    /**
     * Does nothing for a null key. It fetches the current message and drops the user's earlier
     * reaction before adding the new one, so each user keeps at most one reaction; for example,
     * [A:like, me:love] with me choosing laugh becomes [A:like, me:laugh]. It stops silently when
     * the message or its messageId is missing, before anything is written.
     */
    fun onReactionClicked(idempotencyKey: String?, reactionParam: String) {
        idempotencyKey?.run {
            coroutineScope.launch {
                val userId = sessionManager.userId
                val remoteMessage: RichMessage =
                    bffRepository.chat.getMessage(conversationId, this@run)
                        ?: return@launch
                val oldMetadata = remoteMessage.metadata ?: RichMessageMetadata.EMPTY
                val oldReactions = oldMetadata.reactions ?: emptyList()
                val updatedReactions = ArrayList(oldReactions.filter { it.userId != userId })
                updatedReactions.add(RichMessageReaction(userId = userId, reaction = reactionParam))
                val messageId = remoteMessage.messageId?.toInt() ?: return@launch
                // The local BFF update is awaited before the server call is launched, and the
                // server call runs in its own coroutine.
                updateRichMessage(remoteMessage, oldMetadata, updatedReactions)

                updateRichMessageReactionsToServer(messageId, reactionParam)
            }
        }
    }

    /**
     * Runs on the provider's dispatcher. The attachment at index i gets time initialTimeStamp + i
     * milliseconds, and text segments continue from attachments.size. For example, start 5000 with
     * two attachments gives 5000 and 5001 for the attachments and 5002 onward for the text;
     * timeStamp is stored in seconds, so 5000 becomes 5.0.
     */
    fun onSendButtonClicked(textMessage: String, attachments: List<ListingAttachment>) {
        coroutineScope.launch(coroutineContextProvider.get()) {
            val initialTimeStamp = System.currentTimeMillis()

            val stagedAttachments = mutableListOf<StagedMessageInfo>()
            attachments.forEachIndexed { index, attachmentType ->
                when (attachmentType) {
                    is ListingAttachment.Photo -> {
                        // For example, conversation 12, user 7 and time 5000 give
                        // "cid-12,uid-7,stagedPhotoMessage,5000".
                        val stagedAttachmentId = "$clientIdPrefix,stagedPhotoMessage," + (initialTimeStamp + index)

                        val message = StagedMessageInfo(
                            timeStamp = (initialTimeStamp + index) / 1000.0,
                            id = stagedAttachmentId,
                            typeKey = StagedMessageInfo.StageMessageType.STAGED_PHOTO_ATTACHMENT_MESSAGE.key,
                            content = attachmentType.let { photoAttachment ->
                                MessagePayload.PhotoMessageAttachment(
                                    photoAttachment.filePath,
                                )
                            },
                        )

                        // The local path is recorded under the same id that the staged message
                        // uses.
                        referenceIdToPhotoFilePath.value.putAll(mapOf(stagedAttachmentId to attachmentType.filePath))

                        stagedAttachments.add(message)
                    }

                    is ListingAttachment.Listing -> {
                        // Listing attachments carry precomputed display fields. The deep link uses
                        // the first listing path builder, so listingPathBuilders must not be
                        // empty, because first() throws on an empty list.
                        val message = StagedMessageInfo(
                            timeStamp = (initialTimeStamp + index) / 1000.0,
                            id = "$clientIdPrefix,stagedListingAttachment," + (initialTimeStamp + index),
                            typeKey = StagedMessageInfo.StageMessageType.STAGED_LISTING_ATTACHMENT_MESSAGE.key,
                            content = attachmentType.let { listingAttachment ->
                                val listingConfig = listingAttachment.listing

                                MessagePayload.AttachmentPayload(
                                    listingId = listingConfig.id,
                                    address = AddressFormatter.format(
                                        listingConfig,
                                        listingAttachment.metadataItems,
                                    ),
                                    price = ListingChecks.formatValue(
                                        2,
                                        listingConfig.priceInCents,
                                    ),
                                    thumbnailUrl = listingConfig.thumbnailUrl,
                                    url = listingConfig.url(),
                                    listingTitle = listingConfig.title(),
                                    isListingOwnedBySender = sessionManager.userId == listingConfig.ownerId,
                                    isNotCaptainTitle = ListingMetadataHelper.hasFlag(listingAttachment.metadataItems) == true,
                                    deepLink = neighborUrlHelper.buildUrl(
                                        neighborUrlHelper.listingPathBuilders.first().buildPath(listingConfig),
                                        neighborUrlHelper.baseUrl,
                                    ),
                                )
                            },
                        )
                        stagedAttachments.add(message)
                    }
                }
            }

            // Blank text stages only the attachments. Otherwise the text is split into URL
            // segments from both parsers, with plain-text segments filling the gaps between them.
            if (textMessage.isNotBlank()) {
                // secondary parsing of the plain text into listing location or variation urls
                val subParsersForPlainMessage: List<(String) -> Collection<MessageSegment>> = listOf(
                    ::parseListingUrlSegments,
                    ::parseVariationUrlSegments,
                )

                // create the subMessages from each of the subParsers
                val subMessages = subParsersForPlainMessage.flatMap { it(textMessage) }

                // sort the sub-messages
                val sortedMessages = subMessages.sortedWith(
                    compareBy(
                        { it.startIndex },
                        { it.endIndex },
                    ),
                )

                // merge sorted messages together & fill in for gaps to make messages for text messages
                val mergedMessages = mutableListOf<MessageSegment>()

                // handle starting gap
                var currentIndex = 0

                // Example with a text of length 30, a listing URL at [4,20) and a variation URL at
                // [10,15). The first segment adds a plain gap [0,4) and then [4,20), which moves
                // currentIndex to 20. The second segment starts at 10, below 20, so it is skipped.
                // The trailing step then adds a plain segment [20,30).
                sortedMessages.forEach { sortedMessage ->
                    if (sortedMessage.startIndex < currentIndex) {
                        // these sorted messages start inside another sorted message since they start before
                        // the current index which means that it is an overlapping sub-message. Don't
                        // merge or deal with them.
                    } else {
                        // these sorted messages start completely after another sorted message & are
                        // disjoint-set messages. Merge & deal with them.
                        if (currentIndex < sortedMessage.startIndex) {
                            // since there is a gap between the element & the current sorted message
                            // add the gap into it's own text message.
                            val gapTextMessage =
                                textMessage.substring(currentIndex, sortedMessage.startIndex)
                            mergedMessages.add(
                                MessageSegment.PlainTextSegment(
                                    gapTextMessage,
                                    currentIndex,
                                    sortedMessage.startIndex,
                                ),
                            )
                        }
                        mergedMessages.add(sortedMessage)
                        // Segment ends are exclusive, so the next gap starts exactly where this
                        // segment ended.
                        currentIndex = sortedMessage.endIndex
                    }
                }

                // handle ending gap if there are any leftover segments & add them to the merged messages
                if (currentIndex < textMessage.length) {
                    mergedMessages.add(
                        MessageSegment.PlainTextSegment(
                            textMessage.substring(
                                currentIndex,
                            ),
                            currentIndex,
                            textMessage.length,
                        ),
                    )
                }

                // Each merged segment yields at most one staged message. Skipped segments still
                // use up an index, so timestamps can have gaps.
                mergedMessages.forEachIndexed { index, message ->
                    // text messages keep counting on from the attachments' time stamps
                    val timeStamp = initialTimeStamp + attachments.size + index
                    // Each branch appends its type name and the timestamp, giving for example
                    // "cid-12,uid-7,stagedPlainText,5002".
                    val messageId = "$clientIdPrefix" +
                        ","

                    val authoredMessageInfo = when (message) {
                        is MessageSegment.PlainTextSegment -> {
                            // A gap made only of whitespace, such as the space between two
                            // adjacent URLs, produces no message.
                            if (message.text.isNotBlank()) {
                                StagedMessageInfo(
                                    timeStamp = timeStamp / 1000.0,
                                    id = messageId +
                                        "stagedPlainText," +
                                        timeStamp,
                                    typeKey = StagedMessageInfo.StageMessageType.STAGED_PLAIN_TEXT_MESSAGE.key,
                                    content = message.let {
                                        // Trimming removes the spaces that surround URLs at the
                                        // edges of a gap.
                                        val textContent = it.text.trim()
                                        MessagePayload.TextPayload(textContent)
                                    },
                                )
                            } else {
                                null
                            }
                        }

                        is MessageSegment.ListingUrlSegment -> {
                            // Only listing-page URLs become inquiry messages. For other
                            // ListingUrlData kinds the segment still took up its range in the
                            // merge, so that URL text is in no gap and is not sent.
                            if (message.listingUrlData is ListingUrlData.ListingPage) {
                                StagedMessageInfo(
                                    timeStamp = timeStamp / 1000.0,
                                    id = "${messageId}stagedListingUrl," + timeStamp,
                                    typeKey = StagedMessageInfo.StageMessageType.STAGED_LISTING_URL_AS_TEXT_MESSAGE.key,
                                    content = message.let {
                                        MessagePayload.ListingInquiryPayload(
                                            listingId = message.listingUrlData.listingId,
                                            listingUrl = it.url,
                                        )
                                    },
                                )
                            } else {
                                null
                            }
                        }

                        is MessageSegment.VariationUrlSegment -> {
                            // Variation URLs are always staged, whatever their parsed data.
                            StagedMessageInfo(
                                timeStamp = timeStamp / 1000.0,
                                id = "${messageId}stagedVariationUrl," + timeStamp,
                                typeKey = StagedMessageInfo.StageMessageType.STAGED_VARIATION_URL_AS_TEXT_MESSAGE.key,
                                content = message.let {
                                    MessagePayload.ListingReplyPayload(
                                        replyId = message.urlData.variationId,
                                        url = message.url,
                                    )
                                },
                            )
                        }
                    }

                    authoredMessageInfo?.let {
                        stagedAttachments.add(it)
                    }
                }
            }

            // Staging has to happen before uploadMessages, which looks each id up in
            // stagedMessages and skips ids it cannot find. An id already present is replaced by
            // the new entry.
            stagedMessages.value += stagedAttachments
                .associateBy {
                    it.id
                }

            // Ids are passed in staging order: attachments first, then text segments in text
            // order.
            uploadMessages(stagedAttachments.map { staged -> staged.id })
        }
    }

    /**
     * The end index is exclusive (range.last + 1), so a match covering characters 4 to 19 becomes
     * [4,20), matching substring's end argument.
     */
    private fun parseListingUrlSegments(text: String): List<MessageSegment> =
        neighborUrlHelper.findListingUrls(text).map { match ->
            MessageSegment.ListingUrlSegment(
                match.value,
                neighborUrlHelper.parseListingUrl(match.value),
                match.range.first,
                match.range.last + 1,
            )
        }.toList()

    /**
     * Uses the same exclusive-end indexing as the listing URL parser.
     */
    private fun parseVariationUrlSegments(text: String): List<MessageSegment> =
        neighborUrlHelper.findVariationUrls(text).map { match ->
            MessageSegment.VariationUrlSegment(
                match.value,
                neighborUrlHelper.parseVariationUrl(match.value),
                match.range.first,
                match.range.last + 1,
            )
        }.toList()

    /**
     * Segments are half-open ranges [startIndex, endIndex) in the sent text; length is their
     * difference, so [4,20) has length 16.
     */
    sealed class MessageSegment(open val startIndex: Int, open val endIndex: Int) {
        val length: Int = endIndex - startIndex

        data class PlainTextSegment(val text: String, override val startIndex: Int, override val endIndex: Int) :
            MessageSegment(startIndex, endIndex)

        data class ListingUrlSegment(
            val url: String,
            val listingUrlData: ListingUrlData,
            override val startIndex: Int,
            override val endIndex: Int,
        ) : MessageSegment(startIndex, endIndex)

        data class VariationUrlSegment(
            val url: String,
            val urlData: VariationUrlData,
            override val startIndex: Int,
            override val endIndex: Int,
        ) : MessageSegment(startIndex, endIndex)
    }

    /**
     * Removes message that have FAILED && that are staged.
     *
     * @return Plain text messages that have been removed.
     */
    fun removeStagedPlainTextMessages(): ArrayList<String> {
        // Selects only plain-text messages that are in FailedState; failed URL, photo and listing
        // messages are kept.
        val stagedMessagesToRemove = stagedMessages.value.values.filter {
            it.deliveryState is DeliveryState.FailedState && it.stageMessageType.value == StagedMessageInfo.StageMessageType.STAGED_PLAIN_TEXT_MESSAGE
        }

        val removedMessagesIds = HashSet<String>(stagedMessagesToRemove.map { it.id })

        // Removal happens in a launched coroutine, so the map may still hold these messages right
        // after this returns. The returned texts come from the snapshot taken above.
        removeFromStagedMessages(removedMessagesIds)

        return ArrayList(
            stagedMessagesToRemove.mapNotNull {
                (it.content as? MessagePayload.TextPayload)?.text
            },
        )
    }

    /**
     * Subtracting the keys builds a new map, which makes the state flow emit.
     */
    private fun removeFromStagedMessages(removedMessagesIds: HashSet<String>) {
        coroutineScope.launch(coroutineContextProvider.get()) {
            stagedMessages.value -= removedMessagesIds
        }
    }

    /**
     * Does nothing for a null key or when the user has no reaction on the fetched message.
     * Reactions with a null userId and reactions from other users are kept.
     */
    fun removeCurrentUserReaction(idempotencyKey: String?) {
        idempotencyKey?.run {
            coroutineScope.launch {
                val userId = sessionManager.userId
                val remoteMessage: RichMessage =
                    bffRepository.chat.getMessage(conversationId, this@run)
                        ?: return@launch
                val oldMetadata = remoteMessage.metadata ?: RichMessageMetadata.EMPTY
                val oldReactions = oldMetadata.reactions ?: emptyList()
                val currentUserReaction = oldReactions.filter {
                    it.userId == userId
                }

                if (currentUserReaction.isNotEmpty()) {
                    val reactionsToKeep = oldReactions.filter { reaction ->
                        reaction.userId == null || reaction.userId != userId
                    }
                    val messageId = remoteMessage.messageId?.toInt() ?: return@launch
                    updateRichMessage(
                        remoteMessage,
                        oldMetadata,
                        ArrayList(reactionsToKeep),
                    )

                    // No reaction parameter is passed, so the server call gets null.
                    updateRichMessageReactionsToServer(messageId)
                }
            }
        }
    }

    /**
     * Any non-Success result is ignored: no event is emitted and the local BFF update stays in
     * place.
     */
    private fun updateRichMessageReactionsToServer(messageId: Int, reactionParam: String? = null) {
        coroutineScope.launch {
            when (chatRepository.updateReactions(conversationId, messageId, reactionParam)) {
                is Success -> mutableEvents.emit(MessageUploadEvent.ReactionPostedSuccessfully)
                else -> Unit
            }
        }
    }

    /**
     * Uploads the staged messages whose ids are in [messagesToStoreInfo] to the server.
     */
    fun uploadMessages(messagesToStoreInfo: List<String>, isPhotoResend: Boolean = false) {
        coroutineScope.launch(coroutineContextProvider.get()) {
            val messagesToUpload = messagesToStoreInfo.mapNotNull { stagedMessages.value[it] }
            val postBodies = messagesToUpload.mapNotNull { messageInfo ->
                when (messageInfo.stageMessageType.value) {
                    StagedMessageInfo.StageMessageType.STAGED_PLAIN_TEXT_MESSAGE ->
                        (messageInfo.content as? MessagePayload.TextPayload)?.let {
                            makeSingleRichMessagePostBody(it.text, RichMessage.MessageType.TEXT_MESSAGE.key, messageInfo.id)
                        }

                    StagedMessageInfo.StageMessageType.STAGED_LISTING_URL_AS_TEXT_MESSAGE ->
                        (messageInfo.content as? MessagePayload.ListingInquiryPayload)?.let {
                            makeSingleRichMessagePostBody(it.listingUrl, RichMessage.MessageType.TEXT_MESSAGE.key, messageInfo.id)
                        }

                    StagedMessageInfo.StageMessageType.STAGED_VARIATION_URL_AS_TEXT_MESSAGE ->
                        (messageInfo.content as? MessagePayload.ListingReplyPayload)?.let {
                            makeSingleRichMessagePostBody(it.url, RichMessage.MessageType.TEXT_MESSAGE.key, messageInfo.id)
                        }

                    StagedMessageInfo.StageMessageType.STAGED_PHOTO_ATTACHMENT_MESSAGE ->
                        makePhotoAttachmentMessagePostBody(messageInfo)

                    StagedMessageInfo.StageMessageType.STAGED_LISTING_ATTACHMENT_MESSAGE ->
                        (messageInfo.content as? MessagePayload.AttachmentPayload)?.let {
                            makeSingleRichMessagePostBody(it.url, RichMessage.MessageType.LISTING_MESSAGE.key, messageInfo.id)
                        }

                    else -> null
                }
            }

            // A failure marks every requested id as failed, including photos that already failed
            // during upload, whose error text is then overwritten. On success nothing here changes
            // their delivery state.
            when (val resource = chatRepository.postMessages(conversationId, postBodies)) {
                is Success -> mutableEvents.emit(MessageUploadEvent.MessagePostedSuccessfully)
                else -> markAsFailed(messagesToStoreInfo, (resource as? Failure)?.message.orEmpty())
            }
        }
    }

    /**
     * Called from the upload paths and from outside callers. The change is made in a launched
     * coroutine, so the state has not yet changed when this returns.
     */
    fun markAsFailed(failedMessages: List<String>, errorExceptionText: String) {
        coroutineScope.launch(coroutineContextProvider.get()) {
            // The map is copied and reassigned so the state flow sees a new instance and emits.
            // The deliveryState change is made on copies, leaving the objects the previous map
            // held untouched. Ids not in the map are ignored.
            val updatedMessages = stagedMessages.value.toMutableMap()
            failedMessages.forEach { id ->
                updatedMessages[id]?.let {
                    updatedMessages[id] = it.copy(deliveryState = DeliveryState.FailedState(errorExceptionText))
                }
            }
            stagedMessages.value = updatedMessages
        }
    }

    /**
     * Keeps only pairs whose key is not blank and whose reference id is neither null nor blank.
     * For example, [("k1","r1"), ("","r2"), ("k3",null)] records only k1 to r1. A later pair with
     * the same key overwrites an earlier one.
     */
    fun recordNewLinks(links: List<Pair<String, String?>>) {
        Log.d("SmoothExperience", "New links = $links")
        idempotencyKeyToReferenceId.value.putAll(
            links
                .filter { it.first.isNotBlank() && it.second.isNullOrBlank().not() }
                .associate { (idempotentKey, referenceId) ->
                    idempotentKey to referenceId.orEmpty()
                },
        )
    }

    /**
     * Copies the message with only the reaction list replaced, keeping the rest of the metadata.
     * It sends it as a one-item list through the BFF repository and ignores the result; callers
     * await this before launching the server reaction call.
     */
    suspend fun updateRichMessage(
        richMessage: RichMessage,
        oldMetadata: RichMessageMetadata,
        updatedReactions: ArrayList<RichMessageReaction>,
    ) {
        val newRichMessage = richMessage.copy(
            metadata = oldMetadata.copy(
                reactions = updatedReactions,
            ),
        )

        bffRepository.chat.updateMessages(listOf(newRichMessage))
    }
}
