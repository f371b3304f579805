/*
 * Builds the message-composer state for one conversation and exposes it as draftStateFlow. Draft
 * text and attachments live in two mutable state flows. Listings emitted by privaDorHelper are
 * appended as attachments, a stored draft is loaded from the draft DAO, and each new non-blank
 * text sends a typing indicator over the socket. Derived flows turn the attachments into previews,
 * compute the attachment options and whether sending is enabled, and build a regular state and a
 * blocked state; draftStateFlow then picks the state to show. Every coroutine runs in the injected
 * scope, and callers change the draft through setDraftText, clearDraft and saveDraft.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.chat.inboxsocket.NeighborSocketHelper
import com.gardarel.models.ListingMetadataHelper
import com.gardarel.neighborutils.AddressFormatter
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.ConversationMessagesRelevantInfo
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.chat.LocalDraft
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.ListingChecks
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import draft.AttachmentOption
import draft.AttachmentPreview
import draft.DraftAttachment
import draft.DraftState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Helper class to manage the draft state for a conversation.
 *
 * @param nwOperationsResourceBundleFlow network operation bundles whose resource drives the loading and error state
 */
class DraftHelper @AssistedInject constructor(
    private val privaDorHelperFactory: PrivaDorHelper.PrivaDorHelperFactory,
    userRepository: UserRepository,
    private val socketHelper: NeighborSocketHelper,
    private val chatRepository: ChatRepository,
    @Assisted private val scope: CoroutineScope,
    @Assisted private val conversationId: String,
    @Assisted private val conversationIdNumber: Int,
    @Assisted relevantInfoFlow: StateFlow<Resource<ConversationMessagesRelevantInfo>>,
    @Assisted val nwOperationsResourceBundleFlow: Flow<NetworkOperationHelper.OperationResourcesBundle>
) {
    private val photosUrl = "/conversations/$conversationIdNumber/photos"

    /**
     * Helper for listing picker interactions
     */
    val privaDorHelper = privaDorHelperFactory.create(
        conversationIdNumber = conversationIdNumber,
        scope = scope
    )

    init {
        // Built but never collected.
        relevantInfoFlow.map { resource -> resource.data; Unit }
    }

    private val draftTextState = MutableStateFlow(conversationId)

    init {
        scope.launch {
            // Listings whose "listing-<id>" is already among the attachments are dropped, so a
            // repeated emission adds no duplicates, and new ones go after the existing ones. For
            // example, with listing-5 attached and listings 5 and 7 emitted, only listing-7 is
            // added.
            privaDorHelper.groupedListingsFlow.collect { newAttachments ->
                val existing = attachmentsState.value.map { it.id }
                newAttachments
                    .filter { (listing, _) -> "listing-${listing.id}" !in existing }
                    .map { (listing, titles) ->
                        DraftAttachment.ListingAttachment(
                            id = "listing-${listing.id}",
                            listing = listing,
                            titles = titles,
                        )
                    }
                    .let { attachmentsState.value = attachmentsState.value + it }
            }
        }
    }

    /**
     * Populates the draft text state with the stored draft, unless an initial text is given
     * or text was already entered.
     */
    init {
        scope.launch {
            val draft: LocalDraft? = chatRepository.draftDao.getDraft(conversationIdNumber)
            // A non-blank conversationId comes first, then non-blank stored text. Blank or missing
            // stored text gives null.
            val draftText: String? = when {
                conversationId.isNotBlank() -> conversationId
                draft?.text.isNullOrBlank() -> null
                else -> draft?.text.orEmpty()
            }
            // The stored text is applied only if the text is still blank, so input typed before
            // the DAO read returns is kept. Because draftTextState starts as conversationId, a
            // non-blank conversationId already fills it and this assignment is skipped.
            if (draftTextState.value.isBlank() && !draftText.isNullOrBlank()) {
                draftTextState.value = draftText
            }
        }
    }

    private val attachmentsState = MutableStateFlow<List<DraftAttachment>>(emptyList())

    /**
     * Only Blocked relation emissions reach the mapping. Until one arrives, the eager initial
     * value offers camera and library.
     */
    private val attachmentOptionsFlow =
        userRepository.userRelationFlow.filterIsInstance<UserRepository.UserRelation.Blocked>()
            .map { it.user.data }
            .map { user ->
                val isFlagged = user?.isFlagged ?: false
                buildList<AttachmentOption> {
                    add(AttachmentOption.Media.Camera)
                    add(AttachmentOption.Media.Library)
                    // The listing option is added only when the user's isFlagged is true. A null
                    // user counts as not flagged.
                    if (isFlagged) {
                        add(AttachmentOption.Listing)
                    }
                }
            }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                listOf(AttachmentOption.Media.Camera, AttachmentOption.Media.Library)
            )

    /**
     * Each attachment becomes the preview of its kind, in the same order. Because sharing is
     * eager, previews are kept current even with no collector.
     */
    private val attachmentPreviewsFlow = attachmentsState
        .map { attachments ->
            attachments.map { attachment ->
                when (attachment) {
                    is DraftAttachment.UrlAttachment -> AttachmentPreview.UrlPreview(attachment.id, attachment.url)
                    is DraftAttachment.ListingAttachment -> {
                        val listing = attachment.listing
                        AttachmentPreview.ListingPreview(
                            attachment.id,
                            AddressFormatter.formatAddress(listing, null),
                            listing.title,
                            ListingChecks.formatAmount(2, listing.price),
                            listing.thumbnailUrl,
                            ListingMetadataHelper.hasMultipleSpaces(attachment.titles) ?: false,
                        )
                    }
                }
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Sending needs either non-blank text or at least one attachment, and loaded relevant info.
     * For example, text " " with no attachments gives false, and "hi" with null data also gives
     * false.
     */
    private val enableSendButtonFlow = combine(
        draftTextState,
        attachmentsState,
        relevantInfoFlow
    ) { text, attachments, relevantInfo ->
        (!text.isBlank() || attachments.isNotEmpty()) && relevantInfo.data != null
    }

    // Notifies the socket whenever the draft text changes to a non-blank value.
    init {
        scope.launch {
            // Each new non-blank text value sends one typing indicator. Clearing the text to blank
            // sends nothing.
            draftTextState
                .distinctUntilChangedBy { it }
                .filter { it.isNotBlank() }
                .collect { socketHelper.sendTypingIndicator(conversationIdNumber) }
        }
    }

    /**
     * Lazily starts on the first subscriber, and draftStateFlow subscribes eagerly. The initial
     * value uses conversationId as its text.
     */
    private val regularDraftStateFlow = combine(
        draftTextState.distinctUntilChangedBy { it },
        attachmentPreviewsFlow,
        attachmentOptionsFlow,
        enableSendButtonFlow
    ) { text, previews, options, enableSend ->
        DraftState.Regular(text, previews, options, enableSend)
    }.stateIn(scope, SharingStarted.Lazily, DraftState.Regular(conversationId, emptyList(), emptyList(), false))

    /**
     * Combining a single flow yields an array of one element, so resources[0] is the latest
     * operation resource.
     */
    private val blockedDraftStateFlow = combine(
        nwOperationsResourceBundleFlow.map { it.resource }
    ) { resources ->
        val resource = resources[0]
        // Loading sets the progress flag. Failure supplies its message, and any other resource
        // gives an empty message.
        DraftState.Blocked(resource is Loading, if (resource is Failure) resource.message else "")
    }.stateIn(scope, SharingStarted.Lazily, DraftState.Blocked(false, ""))

    /**
     * Represents state for the current draft, choosing between the disabled, notice, blocked and regular
     * states based on the conversation's relevant info.
     */
    val draftStateFlow: StateFlow<DraftState> = combine(
        relevantInfoFlow,
        regularDraftStateFlow,
        blockedDraftStateFlow
    ) { relevantInfo, regularState, blockedState ->
        val info = relevantInfo.data
        // When data is null, for example while loading or after a failure, the regular state is
        // shown.
        if (info != null) {
            // Checks run in order: disabled wins over a notice, and a notice wins over blocked. A
            // blank notice is ignored.
            if (info.isInputDisabled) return@combine DraftState.Disabled
            val notice = info.noticeMessage
            if (notice != null && !notice.isBlank()) return@combine DraftState.Notice(notice)
            if (info.correspondent?.isBlocked == true) return@combine blockedState
        }
        regularState
    }.stateIn(scope, SharingStarted.Eagerly, DraftState.Regular(conversationId, emptyList(), emptyList(), false))

    /**
     * In-memory text and attachments are cleared at once, while the stored draft is deleted
     * asynchronously in the scope.
     */
    fun clearDraft() {
        draftTextState.value = ""
        attachmentsState.value = emptyList()
        scope.launch { chatRepository.draftDao.deleteDraft(conversationIdNumber) }
    }

    fun saveDraft() {
        // The values are read before launching, so edits made while the coroutine waits do not
        // change what is saved.
        val currentText = draftTextState.value
        val currentAttachments = attachmentsState.value
        scope.launch {
            val draft = LocalDraft(conversationIdNumber, currentText)
            // Only the text goes into LocalDraft. A draft reporting isEmpty deletes the stored row
            // instead of saving it.
            if (draft.isEmpty) chatRepository.draftDao.deleteDraft(conversationIdNumber)
            else chatRepository.draftDao.saveDraft(draft)
        }
    }

    fun setDraftText(draftText: String) {
        // A non-blank new value also triggers the typing-indicator collector.
        draftTextState.value = draftText
    }

    /**
     * Callers pass the scope, both conversation ids and the two flows. The remaining dependencies
     * are injected.
     */
    @AssistedFactory
    interface DraftHelperFactory {
        fun create(
            scope: CoroutineScope,
            conversationId: String,
            conversationIdNumber: Int,
            relevantInfoFlow: StateFlow<Resource<ConversationMessagesRelevantInfo>>,
            nwOperationsResourceBundleFlow: Flow<NetworkOperationHelper.OperationResourcesBundle>
        ): DraftHelper
    }
}
