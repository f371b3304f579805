/*
 * Sorts staged messages into lists by delivery state and packs them, with the two id maps passed
 * through as given, into one StagingAreaState. Messages in SentState are left out of every list.
 * Each list keeps the iteration order of stagedMessages.values.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo

internal fun combineStagingArea(
    stagedMessages: Map<String, StagedMessageInfo>,
    idempotencyKeyToReferenceId: HashMap<String, String>,
    referenceIds: HashSet<String>,
    referenceIdToPhotoFilePath: HashMap<String, String>
): MessageUploadHelper.StagingAreaState {

    // New lists are made on every call, so each returned state has lists of its own.
    val pendingInfos = mutableListOf<StagedMessageInfo>()
    val failureInfos = mutableListOf<StagedMessageInfo>()
    val successInfos = mutableListOf<StagedMessageInfo>()

    stagedMessages.values.forEach { stagedMessageInfo ->
        when (val state = stagedMessageInfo.deliveryState) {
            is StagedMessageInfo.DeliveryState.PendingState -> successInfos.add(stagedMessageInfo)
            is StagedMessageInfo.DeliveryState.FailedState -> failureInfos.add(stagedMessageInfo)
            // messages in SENT are not collected.
            StagedMessageInfo.DeliveryState.ReadyState -> pendingInfos.add(stagedMessageInfo)
            StagedMessageInfo.DeliveryState.SentState -> Unit
        }
    }

    return MessageUploadHelper.StagingAreaState(
        pendingStagedMessages = pendingInfos,
        failedStagedMessages = failureInfos,
        successfulStagedMessages = successInfos,
        idempotencyKeyToReferenceId = idempotencyKeyToReferenceId,
        referenceIdToPhotoFilePath = referenceIdToPhotoFilePath
    )
}
