/*
 * Builds the on-screen list of conversation rows from two sources: messages still held in the
 * local staging area and messages returned by the server. Staged entries whose client reference id
 * already appears on a server message are dropped, so a message is not shown twice. The remaining
 * staged entries become rows authored by the current user. Server messages are mapped by type into
 * text, photo, listing inquiry, review, read receipt, date separator or system rows, and a message
 * missing its payload or order timestamp is skipped. The result holds staged rows first, then
 * server rows (or an error row with a retry action when there are none and loading failed), then
 * loading rows.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import android.util.Log
import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo.DeliveryState
import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo.MessagePayload
import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo.StageMessageType
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.repositories.network.chat.RichMessage
import com.gardarel.repositories.network.chat.RichSystemMessage
import conversation.ChatParticipants
import conversation.ConversationRow
import org.joda.time.DateTime

// Assemble the final list of conversation rows (messages, loaders, errors)
internal fun ScreenRowHelper.buildMessagesRows(
    isFromNewPage: Boolean,
    messages: List<RichMessage>,
    dataStatus: DataHelper.DataStatus,
    operations: Set<NetworkOperationHelper.Operation>,
    stagingState: MessageUploadHelper.StagingAreaState
): List<ConversationRow> {

    // Prepare staged/pending messages rows (not yet fully delivered)
    val stagedMessageRows = mutableListOf<ConversationRow.MessageRow>()

    // Compute pending staged infos and filter out ones already represented by a delivered message
    val pendingStaged = (stagingState.successfulMessages + stagingState.inFlightMessages + stagingState.failedMessages).reversed()
    // Collects the client reference ids already carried by server messages; a staged entry whose
    // id is in this set has been delivered and is hidden below.
    val clientIdsFromServerMessages = mutableSetOf<String>()
    // A message's own clientReferenceId is added when present. Because add returns a non-null
    // Boolean, the fallback after ?: runs only when that id is null. The fallback resolves the
    // message's idempotency key through the staging map to a reference id.
    messages.forEach { serverMessage ->
        serverMessage.clientReferenceId
            ?.let(clientIdsFromServerMessages::add)
            ?: (stagingState.idempotencyKeyToReferenceId[serverMessage.idempotencyKey]?.let {
                // A message with no clientReferenceId and no entry in idempotencyKeyToReferenceId
                // adds nothing, so it cannot hide any staged entry.
                clientIdsFromServerMessages.add(it)
            })
    }
    // Example: staged lists successful [A], in-flight [B, C] and failed [D] give pendingStaged [D,
    // C, B, A]. If a server message carries A's reference id, only D, C and B remain.
    val uniquePendingMessages = pendingStaged.filterNot { stagedInfo ->
        stagedInfo.clientReferenceId in clientIdsFromServerMessages
    }

    // The position counts entries of uniquePendingMessages, not produced rows. If entry 0 is later
    // dropped for a payload mismatch, no staged row shows its sent-at text.
    uniquePendingMessages.forEachIndexed { position, info ->
        val isFirstInGroup = (position == 0)
        // The stage type and timestamp are read through .value on each entry, so they reflect the
        // values current when the rows are built.
        val stageType = info.stageMessageType.value
        val timestampSeconds = info.timestamp.value
        val deliveryState = info.deliveryState
        val payload = info.payload
        // The member map is read per entry. An author missing from it falls back to
        // unknownParticipant.
        val membersSnapshot = membersFlow.value
        // Every staged row is attributed to the session's current user id, whatever the entry
        // holds.
        val authorId = sessionManager.currentUserId()
        val authorInfo = membersSnapshot[authorId] ?: unknownParticipant
        // Only FailedState marks the row as a staged failure and only ReadyState marks it as
        // staged. Any other delivery state leaves both flags false.
        val isFailed = deliveryState is DeliveryState.FailedState
        val isReady = deliveryState is DeliveryState.ReadyState

        // Each branch checks that the payload has the class expected for the stage type. A
        // mismatch yields null, and that entry produces no row.
        val pendingRow: ConversationRow.MessageRow? = when (stageType) {
            StageMessageType.TEXT_MESSAGE -> {
                if (payload is MessagePayload.TextPayload) {
                    // Staged rows carry no idempotency key yet. Their identity is the
                    // clientReferenceId, which is also what later matches them against server
                    // messages.
                    ConversationRow.MessageRow.RowData.TextRow(
                        orderTimestampSec = info.orderTimestampSec,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(timestampSeconds),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = isFirstInGroup,
                            isFromHost = false,
                            isStaged = isReady,
                            stagedFailure = isFailed,
                            showReactions = false,
                            reactions = emptyList(),
                            showRecipientReadState = false
                        ),
                        stagedMessageInfo = info,
                        idempotencyKey = null,
                        text = payload.text,
                        clientReferenceId = info.clientReferenceId
                    )
                } else null
            }

            // The staged listing payload is passed through unchanged as listingParam.
            StageMessageType.LISTING_INQUIRY_MESSAGE -> {
                if (payload is MessagePayload.ListingInquiryPayload) {
                    ConversationRow.MessageRow.RowData.ListingRow(
                        idempotencyKey = null,
                        orderTimestampSec = info.orderTimestampSec,
                        clientReferenceId = info.clientReferenceId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(timestampSeconds),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = isFirstInGroup,
                            isFromHost = false,
                            isStaged = isReady,
                            stagedFailure = isFailed,
                            showReactions = false,
                            reactions = emptyList(),
                            showRecipientReadState = false
                        ),
                        stagedMessageInfo = info,
                        listingParam = payload.listing,
                    )
                } else null
            }

            // Staged listing replies keep only their reply type besides the shared participant
            // data.
            StageMessageType.LISTING_REPLY_MESSAGE -> {
                if (payload is MessagePayload.ListingReplyPayload) {
                    ConversationRow.MessageRow.RowData.ReplyRow(
                        idempotencyKey = null,
                        orderTimestampSec = info.orderTimestampSec,
                        clientReferenceId = info.clientReferenceId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(timestampSeconds),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = isFirstInGroup,
                            isFromHost = false,
                            isStaged = isReady,
                            stagedFailure = isFailed,
                            showReactions = false,
                            reactions = emptyList(),
                            showRecipientReadState = false
                        ),
                        stagedMessageInfo = info,
                        listingReplyType = payload.listingReplyType
                    )
                } else null
            }

            StageMessageType.PHOTO_MESSAGE -> {
                // The payload's photoUrl field is passed as localPhotoPath, and the row's remote
                // photoUrl is left null.
                if (payload is MessagePayload.PhotoMessageAttachment) {
                    ConversationRow.MessageRow.RowData.FileRow(
                        idempotencyKey = null,
                        orderTimestampSec = info.orderTimestampSec,
                        clientReferenceId = info.clientReferenceId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(timestampSeconds),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = isFirstInGroup,
                            isFromHost = false,
                            isStaged = isReady,
                            stagedFailure = isFailed,
                            showReactions = false,
                            reactions = emptyList(),
                            showRecipientReadState = false
                        ),
                        stagedMessageInfo = info,
                        photoUrl = null,
                        localPhotoPath = payload.photoUrl
                    )
                } else null
            }

            StageMessageType.ATTACHMENT -> {
                // Attachment fields are placed into listing-inquiry slots. A missing name or type
                // becomes an empty string, and a missing size becomes "-".
                if (payload is MessagePayload.AttachmentPayload) {
                    val attachmentName = payload.name ?: ""
                    val attachmentSize = payload.size ?: "-"
                    val attachmentExtension = payload.type ?: ""
                    // Fields with no attachment source are fixed: not deleted, reservable, no
                    // preapproval or renter id, and not loading.
                    ConversationRow.MessageRow.RowData.ListingInquiryRow(
                        idempotencyKey = null,
                        orderTimestampSec = info.orderTimestampSec,
                        clientReferenceId = info.clientReferenceId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(timestampSeconds),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = isFirstInGroup,
                            isFromHost = false,
                            isStaged = isReady,
                            stagedFailure = isFailed,
                            showReactions = false,
                            reactions = emptyList(),
                            showRecipientReadState = false
                        ),
                        stagedMessageInfo = info,
                        id = payload.listingId,
                        title = attachmentName,
                        isListingDeleted = false,
                        formattedPrice = attachmentSize,
                        meltaFen = payload.meltaFen,
                        address = payload.address,
                        location = attachmentExtension,
                        preapprovalId = null,
                        renterId = null,
                        imageUrl = payload.photoUrl,
                        isReservable = true,
                        amIHostOfThisListing = payload.amIHostOfThisListing,
                        isLoading = false
                    )
                } else null
            }
        }
        // Rows are appended in uniquePendingMessages order and keep that order ahead of the server
        // rows in finalRows.
        if (pendingRow != null) {
            stagedMessageRows.add(pendingRow)
        }
    }
    // Holds the same idempotency-key-to-reference-id map used in the duplicate check above and in
    // the per-message lookups below.
    val referenceAssociations = stagingState.idempotencyKeyToReferenceId

    // Writes the whole association map to the debug log on every call.
    Log.d("SmoothExperience", "Reference associations ${referenceAssociations}")

    // Snapshot of showTimestamps. It is used as showRecipientReadState for text, photo and
    // listing-inquiry rows. Review, read-receipt and staged rows set that flag to false.
    val shouldShowSentAt = showTimestamps.value

    // Map final server messages to rows
    val deliveredMessageRows = messages.mapIndexedNotNull { _, message ->
        val idemKey = message.idempotencyKey
        // Lazy, so the staging-map lookup runs at most once per message. It runs only in branches
        // that read it: the photo path lookup and the clientRefId fallback when the message has no
        // clientReferenceId.
        val referenceIdForMessage by lazy {
            stagingState.idempotencyKeyToReferenceId[message.idempotencyKey]
        }
        // senderId may be null. The photo branch replaces null with 0, while the other branches
        // look up members with the raw value.
        val authorId = message.senderId
        // A branch that returns null drops the message from the list, because mapIndexedNotNull
        // keeps only non-null rows. Every row-producing branch requires a non-null
        // orderTimestampSec.
        when (message.messageType) {
            // Status updates never produce a row.
            RichMessage.MessageType.STATUS_UPDATE_MESSAGE -> {
                null
            }

            RichMessage.MessageType.PHOTO_MESSAGE -> {
                // Chains idempotency key, then reference id, then local file path, so a photo
                // staged on this device keeps its local file path after delivery. Any missing link
                // gives null.
                val localPhotoPath = referenceIdForMessage?.let { stagingState.referenceIdToPhotoFilePath[it] }
                val photoPayload = message.richPhotoMessageData
                val orderTimestampSec = message.orderTimestampSec
                if ((photoPayload != null) && (orderTimestampSec != null)) {
                    val participantsMap = membersFlow.value
                    // A null sender becomes author 0 for both the member lookup and the row.
                    val authorId = authorId ?: 0
                    val authorInfo = participantsMap[authorId] ?: unknownParticipant
                    val currentUserId = sessionManager.currentUserId()
                    val reactionEmojis = message.metadata?.reactions
                    // Reactions are built from the current user, the message's reaction metadata
                    // and the member map, but the row still sets showReactions to false.
                    val reactionsList = buildReactions(currentUserId, reactionEmojis, membersFlow.value)
                    // Prefers the server's clientReferenceId and otherwise uses the id resolved
                    // from the staging map, which may be null.
                    val clientRefId = message.clientReferenceId ?: referenceIdForMessage
                    // The photo's remote URL is taken from the payload's content field, and is an
                    // empty string when content is absent.
                    val photoText = photoPayload.content ?: ""

                    ConversationRow.MessageRow.RowData.FileRow(
                        idempotencyKey = message.idempotencyKey,
                        orderTimestampSec = orderTimestampSec,
                        clientReferenceId = clientRefId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(message.time),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = message.showSentAt ?: false,
                            isFromHost = message.automated ?: false,
                            isStaged = false,
                            showReactions = false,
                            reactions = reactionsList,
                            stagedFailure = false,
                            showRecipientReadState = shouldShowSentAt
                        ),
                        stagedMessageInfo = null,
                        photoUrl = photoText,
                        localPhotoPath = localPhotoPath
                    )
                } else null
            }

            RichMessage.MessageType.LISTING_INQUIRY_MESSAGE -> {
                val listingParam = message.richListingInquiryMessageData
                val orderTimestampSec = message.orderTimestampSec
                // A listing inquiry without a listing id is skipped, even when other listing data
                // is present.
                if ((listingParam?.listingId != null) && (orderTimestampSec != null)) {
                    val authorId = authorId
                    val participantsMap = membersFlow.value
                    val authorInfo = participantsMap[authorId] ?: unknownParticipant
                    val editedEmojis = message.metadata?.reactions
                    val currentUserId = sessionManager.currentUserId()
                    val reactionsList = buildReactions(currentUserId, editedEmojis, membersFlow.value)
                    // Picks the first pending operation that is a pre-approval for this listing id
                    // or an undo for this message's preApprovalId. Any match shows the row as
                    // loading. Example: a pending PreApproveListingInquiry with the same listingId
                    // gives isLoading = true.
                    val preapproveJob = operations.firstOrNull { operation ->
                        (operation is NetworkOperationHelper.Operation.PreApproveListingInquiry && operation.listingId == message.richListingInquiryMessageData?.listingId) ||
                                (operation is NetworkOperationHelper.Operation.UndoPreapproval && (operation.preapprovalId == message.richListingInquiryMessageData?.preApprovalId))
                    }
                    // Same client id fallback as the photo branch: the server value first, then
                    // the staging map.
                    val clientRefId = message.clientReferenceId ?: referenceIdForMessage

                    // Missing listing fields default to 0 for id, an empty string for title and
                    // location, "-" for price, and false for the boolean flags.
                    ConversationRow.MessageRow.RowData.ListingInquiryRow(
                        orderTimestampSec = orderTimestampSec,
                        idempotencyKey = message.idempotencyKey,
                        clientReferenceId = clientRefId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(message.time),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = message.showSentAt ?: false,
                            isFromHost = message.automated ?: false,
                            isStaged = false,
                            reactions = reactionsList,
                            stagedFailure = false,
                            showRecipientReadState = shouldShowSentAt,
                            showReactions = false
                        ),
                        stagedMessageInfo = null,
                        id = listingParam.listingId ?: 0,
                        title = listingParam.title ?: "",
                        isListingDeleted = listingParam.isListingDeleted == true,
                        formattedPrice = listingParam.formattedPrice ?: "-",
                        meltaFen = listingParam.meltaFen == true,
                        address = listingParam.address,
                        location = listingParam.location ?: "",
                        preapprovalId = listingParam.preApprovalId,
                        renterId = listingParam.preapprovalParams?.renterId,
                        imageUrl = listingParam.photo?.photoUrl,
                        isReservable = listingParam.reservable ?: false,
                        amIHostOfThisListing = listingParam.amIHostOfThisListing ?: false,
                        isLoading = preapproveJob != null
                    )
                } else null
            }

            RichMessage.MessageType.REVIEW_MESSAGE -> {
                val reviewParam = message.richReviewMessageData
                val orderTimestampSec = message.orderTimestampSec
                // A review message needs both its review data and an order timestamp, or it is
                // skipped.
                if ((reviewParam != null) && (orderTimestampSec != null)) {
                    val participantsMap = membersFlow.value
                    val authorId = authorId
                    val authorInfo = participantsMap[authorId] ?: unknownParticipant
                    val clientRefId = message.clientReferenceId ?: referenceIdForMessage

                    // isRenter is true when the review's renterId equals fallbackSenderId. The
                    // host's first name falls back to a string resource, and reservationId falls
                    // back to 0. Reactions are always empty here.
                    ConversationRow.MessageRow.RowData.ReviewRow(
                        orderTimestampSec = orderTimestampSec,
                        idempotencyKey = message.idempotencyKey,
                        clientReferenceId = clientRefId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(message.time),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = message.showSentAt ?: false,
                            isFromHost = message.automated ?: false,
                            isStaged = false,
                            reactions = emptyList(),
                            stagedFailure = false,
                            showRecipientReadState = false,
                            showReactions = false
                        ),
                        stagedMessageInfo = null,
                        isRenter = reviewParam.renterId == fallbackSenderId,
                        hostFirstName = reviewParam.host?.firstName ?: resources.getString(2132083663),
                        hostProfilePhotoUrl = reviewParam.host?.profilePhotoUrl,
                        photoUrl = reviewParam.listingPhoto?.photoUrl,
                        rating = reviewParam.review?.stars,
                        reservationId = reviewParam.reservationId ?: 0,
                        listingId = reviewParam.listingId,
                    )
                } else null
            }

            RichMessage.MessageType.TEXT_MESSAGE -> {
                val textPayload = message.richTextMessageData
                val orderTimestampSec = message.orderTimestampSec
                // Text rows need the text payload and an order timestamp. Missing content becomes
                // an empty string.
                if ((textPayload != null) && (orderTimestampSec != null)) {
                    val participantsMap = membersFlow.value
                    val authorId = authorId
                    val authorInfo = participantsMap[authorId] ?: unknownParticipant
                    val editedEmojis = message.metadata?.reactions
                    val currentUserId = sessionManager.currentUserId()
                    val reactionsList = buildReactions(currentUserId, editedEmojis, membersFlow.value)
                    val clientRefId = message.clientReferenceId ?: referenceIdForMessage

                    // Text rows carry the reactions list and the showTimestamps flag, like photo
                    // and listing rows.
                    ConversationRow.MessageRow.RowData.TextRow(
                        orderTimestampSec = orderTimestampSec,
                        idempotencyKey = message.idempotencyKey,
                        clientReferenceId = clientRefId,
                        chatParticipants = ChatParticipants(
                            senderId = fallbackSenderId,
                            authorId = authorId,
                            authorMembership = authorInfo,
                            sentAtText = formatTime(message.time),
                            showMessageCredit = isFromNewPage,
                            showSentAtText = message.showSentAt ?: false,
                            isFromHost = message.automated ?: false,
                            isStaged = false,
                            reactions = reactionsList,
                            stagedFailure = false,
                            showRecipientReadState = shouldShowSentAt,
                            showReactions = false
                        ),
                        stagedMessageInfo = null,
                        text = textPayload.content ?: ""
                    )
                } else null
            }

            RichMessage.MessageType.READ_RECEIPT_MESSAGE -> {
                val readReceiptPayload = message.readReceiptData
                val orderTimestampSec = message.orderTimestampSec
                if ((readReceiptPayload != null) && (orderTimestampSec != null)) {
                    // Receipts aligned with sender messages take fallbackSenderId as author. All
                    // others take -1, which is not a real sender id.
                    val authorId =
                        if (readReceiptPayload.alignWithSenderMessages) fallbackSenderId else -1

                    // This participants object is not placed into any row. Only its isOwnMessage
                    // is read, to set showRecipientReadState.
                    val receiptParticipants = ChatParticipants(
                        senderId = fallbackSenderId,
                        authorId = authorId,
                        authorMembership = unknownParticipant,
                        sentAtText = formatTime(message.time),
                        showMessageCredit = isFromNewPage,
                        showSentAtText = message.showSentAt ?: false,
                        isFromHost = message.automated ?: false,
                        isStaged = false,
                        reactions = emptyList(),
                        stagedFailure = false,
                        showRecipientReadState = false,
                        showReactions = false
                    )

                    // A receipt payload without its own timestamp produces no row, even though the
                    // message itself has an order timestamp.
                    if (readReceiptPayload.timestamp != null) {
                        // isMyMessage mirrors alignWithSenderMessages directly. The label is
                        // passed through unchanged.
                        ConversationRow.MessageRow.ReadReceiptRow(
                            idempotencyKey = message.idempotencyKey,
                            orderTimestampSec = orderTimestampSec,
                            isMyMessage = readReceiptPayload.alignWithSenderMessages,
                            showRecipientReadState = receiptParticipants.isOwnMessage,
                            label = readReceiptPayload.label,
                        )
                    } else null
                } else null
            }

            RichMessage.MessageType.TIMESTAMP_MESSAGE -> {
                val messageTimestamp = message.richTimestampMessageData?.timestamp
                val orderTimestampSec = message.orderTimestampSec
                if ((messageTimestamp != null) && (orderTimestampSec != null)) {
                    // The date label uses the first matching case: same day, previous day or next
                    // day (each a fixed string resource), then the full weekday name within a
                    // week, then abbreviated weekday, full month and day in the current year, and
                    // otherwise the same with the year added.
                    val today = DateTime.now().toLocalDate()
                    val dateText: String = when {
                        messageTimestamp.toLocalDate() == today -> resources.getString(2132085977)
                        // DateTime.now() is evaluated again for each comparison rather than
                        // reusing today.
                        messageTimestamp.toLocalDate() == DateTime.now().toLocalDate().minusDays(1) -> resources.getString(2132086302)
                        messageTimestamp.toLocalDate() == DateTime.now().toLocalDate().plusDays(1) -> resources.getString(2132085979)
                        DateFormatter.isWithinWeek(messageTimestamp) -> messageTimestamp.toString("EEEE")
                        messageTimestamp.year == DateTime.now().year -> messageTimestamp.toString("EEE. MMMM d")
                        else -> messageTimestamp.toString("EEE. MMMM d, yyyy")
                    }

                    // Date separator rows carry only the label, key and order timestamp, with no
                    // participant data.
                    ConversationRow.MessageRow.TimeRow(
                        idempotencyKey = message.idempotencyKey,
                        text = dateText,
                        orderTimestampSec = orderTimestampSec,
                    )
                } else null
            }

            RichMessage.MessageType.SYSTEM_MESSAGE -> {
                val systemPayload = message.richSystemMessageData
                val orderTimestampSec = message.orderTimestampSec
                // A system message needs both its payload and an order timestamp.
                if ((systemPayload != null) && (orderTimestampSec != null)) {
                    // Actions tied to resource keys are only kept when the key is known
                    val action =
                        systemPayload.action?.takeIf { action ->
                            when (action) {
                                // ACTION_ONE is kept only when the message's resourceKey is in
                                // pageOneResourceKeys. Otherwise the action becomes null, but the
                                // row is still built.
                                RichSystemMessage.SystemMessageAction.ACTION_ONE -> {
                                    systemPayload.resourceKey in pageOneResourceKeys.value
                                }

                                // ACTION_TWO is checked against pageTwoResourceKeys in the same
                                // way. Any other action, or a null action, passes through
                                // unchanged.
                                RichSystemMessage.SystemMessageAction.ACTION_TWO -> {
                                    systemPayload.resourceKey in pageTwoResourceKeys.value
                                }

                                else -> true
                            }
                        }
                    val text = systemPayload.text
                    // A system message without text is dropped, even when it has an action.
                    if (text != null) {
                        ConversationRow.MessageRow.SystemRow(
                            idempotencyKey = idemKey,
                            orderTimestampSec = orderTimestampSec,
                            text = text,
                            error = action?.let {
                                // The error text comes from systemMessageTexts keyed by the kept
                                // action. It is null when the action was dropped or has no entry.
                                systemMessageTexts.value[action]
                            },
                            systemMessageAction = action,
                            resourceKey = systemPayload.resourceKey
                        )
                    } else null
                } else null
            }

            // Messages with no message type produce no row.
            null -> null
        }

    }

    // First message timestamp for ordering loaders and errors below the list
    val firstMessageTimestamp = if (deliveredMessageRows.isNotEmpty())
        // Uses the first delivered row's order timestamp, or 0.0 when there are none. Every error
        // and loading row added below shares this value.
        deliveredMessageRows.first().orderTimestampSec
    else 0.0

    // Rows are placed as staged first, then delivered rows or the error row, then loading rows.
    val finalRows = mutableListOf<ConversationRow>()
    finalRows.addAll(stagedMessageRows)
    // The error row appears only when there are no delivered rows and the status is an error.
    // Staged rows alone do not suppress it.
    if (deliveredMessageRows.isEmpty()) {
        // No deliveredMessageRows found. If we're in an error state, show an error row
        if (dataStatus.isError) {
            // Custom error view; allow retrying the load
            finalRows.add(
                ConversationRow.RowType.ErrorRow(
                    orderTimestampSec = firstMessageTimestamp,
                    error = resources.getString(2132085300),
                    idempotencyKey = "error-card",
                    loadMore = { retryLoad() },
                    className = "ErrorCard"
                )
            )
        }
    } else {
        // Standard case: include all deliveredMessageRows
        finalRows.addAll(deliveredMessageRows)
    }

    // Add loading indicators at the end of the list
    if (dataStatus.isLoading) {
        // Loading keys embed the delivered row count and the index. For example, 12 delivered rows
        // and two loading ids give "loading-after-12-loading-0" and "loading-after-12-loading-1".
        val keyPrefix = "loading-after-${deliveredMessageRows.size}"
        // fromBottom flips before each row, so loading rows alternate true, false, true… starting
        // with true.
        var fromBottom = false
        loadingIds.value.forEachIndexed { index, loadingId ->
            fromBottom = !fromBottom
            // One loading row is added per entry in loadingIds, and its position is that entry's
            // value.
            finalRows.add(
                ConversationRow.RowType.LoadingRow(
                    orderTimestampSec = firstMessageTimestamp,
                    className = "LoadingRow",
                    idempotencyKey = "$keyPrefix-loading-$index",
                    fromBottom = fromBottom,
                    isFromNewPage = isFromNewPage,
                    position = loadingId
                )
            )

        }
    }
    // Returns the combined list built above.
    return finalRows
}
