/*
 * Sends a batch of staged chat messages to the backend and records each message's outcome in the
 * shared stagedMessages map. It marks eligible messages ready with one shared timestamp and builds
 * their request bodies concurrently. Messages whose body fails to build are marked failed, and the
 * rest go out in a single postRichMessages call. The response then sets per-message success or
 * failure, emits upload events, and launches follow-up checks based on response flags.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo
import com.gardarel.neighborutils.toastData
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.chat.SingleRichMessagePostBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.uploadMessagesBody(
    helper: MessageUploadHelper,
    stagedMessageReferenceIds: List<String>,
    skipD15n: Boolean
) {
    val stagedMessageInfoList = stagedMessageReferenceIds
        .mapNotNull { helper.stagedMessages.value[it] }
        .filter {
            // Messages already Ready or Pending are skipped, so a repeat call with the same ids
            // does not post them twice.
            it.deliveryState != StagedMessageInfo.DeliveryState.ReadyState &&
                it.deliveryState !is StagedMessageInfo.DeliveryState.PendingState
        }
    // The timestamp is in seconds as a Double, so 1500 ms becomes 1.5.
    val timestamp = System.currentTimeMillis() / 1000.0
    // Ready state is written to the map before any await, so calls that overlap this one filter
    // these messages out.
    val readyMessages = stagedMessageInfoList.map { it.copy(timestamp = timestamp, deliveryState = StagedMessageInfo.DeliveryState.ReadyState) }
        .also { readyMessagesMap ->
            helper.stagedMessages.value += readyMessagesMap.associateBy { it.referenceId }
        }

    // For each staged message, build its request body
    val singleRichMessagePostBodyList: List<Pair<StagedMessageInfo, SingleRichMessagePostBody?>> = readyMessages.map {
        // Bodies build concurrently, but they are awaited in list order, so each pair stays
        // matched to its message.
        async { buildSingleMessageBody(message = it, helper = helper) }
    }.map { it.await() }

    // Handle body creation failures
    singleRichMessagePostBodyList.forEach { (information, postBody) ->
        if (postBody == null) {
            helper.markAsFailed(
                stagedMessageReferenceIds = listOf(information.referenceId),
                failureMessage = "Failed to prepare message body",
            )
        }
    }

    // Post messages to backend server and mark them as successful after
    val singleRichMessagePostBodies = singleRichMessagePostBodyList.mapNotNull { it.second }
    // If every body failed, no request is sent and none of the follow-up checks below run.
    if (singleRichMessagePostBodies.isEmpty()) {
        return
    }
    val result = helper.chatRepository.postRichMessages(
        conversationId = helper.conversationId,
        skipD15nCheck = skipD15n,
        singleRichMessagesPostBodies = singleRichMessagePostBodies,
    )

    when (result) {
        is Success -> {
            result.data.succeededMessages?.let { successfulMessages ->
                val context = helper.coroutineContextProvider.provide()
                // Success marking is launched and not awaited, so it may finish after the event
                // emitted below.
                helper.coroutineScope.launch(context) {
                    helper.markAsSuccessfullyPosted(successfulMessages)
                }
            }
            result.data.failedMessageInfoList.orEmpty().forEach {
                val failedMessageText = it.message.orEmpty()
                // A failed entry with no client reference id cannot be matched, so its message
                // stays Ready.
                it.clientReferenceId?.let { clientRefId ->
                    helper.markAsFailed(listOf(clientRefId), failedMessageText)
                }
            }
            helper.mutableEvents.emit(MessageUploadHelper.MessageUploadEvent.MessagePostedSuccessfully)
        }

        is Failure -> {
            // A failed request marks every id posted by this call as failed.
            helper.markAsFailed(
                singleRichMessagePostBodyList.filter { it.second != null }.map { it.first.referenceId },
                result.message
            )
            if (result.showToast || result.isFatal) {
                helper.mutableEvents.emit(
                    MessageUploadHelper.MessageUploadEvent.ToastError(result.toastData(null))
                )
            }
        }
    }

    // Each flagged check is launched separately on the helper's scope, whichever branch ran above.
    if (result.data?.phoneNumber == true) {
        helper.coroutineScope.launch {
            checkPhoneNumberErrors(helper)
        }
    }
    if (result.data?.disintermediation == true) {
        helper.coroutineScope.launch {
            checkDisintermediationErrors(helper)
        }
    }
    if (result.data?.profane == true) {
        helper.coroutineScope.launch {
            checkProfanityErrors(helper)
        }
    }
}
