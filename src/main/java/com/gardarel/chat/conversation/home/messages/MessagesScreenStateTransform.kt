package com.gardarel.chat.conversation.home.messages

import com.gardarel.chat.conversation.home.messages.helpers.DataHelper.DataStatus
import messaging.ConversationRow
import messaging.ConversationStatuses
import messaging.ConversationStatuses.ConversationStatus
import messaging.UploadState

/**
 * Combines the upload state, rows, count, data status and conversation status into the screen state.
 */
internal fun messagesScreenStateTransform(
    uploadState: UploadState,
    cursor: List<ConversationRow>,
    inquiryCreatedAt: Int,
    dataStatus: DataStatus,
    status: ConversationStatus,
): ConversationStatuses = ConversationStatuses(
    conversationRows = cursor,
    uploadState = uploadState,
    conversationStatus = status,
    initialAttachmentsFetched = inquiryCreatedAt,
    attachmentFetchCount = inquiryCreatedAt,
    showDisintermediationWarning = dataStatus.showDisintermediationWarning,
)
