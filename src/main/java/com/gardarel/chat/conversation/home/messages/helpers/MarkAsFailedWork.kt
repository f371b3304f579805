/*
 * Marks a set of staged messages as failed with one error message, rewriting their entries in the
 * helper's staged message map.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo.DeliveryState

internal class MarkAsFailedWork(
    private val helper: MessageUploadHelper,
    private val stagedMessageReferenceIds: List<String>,
    private val errorMessage: String,
) {
    suspend operator fun invoke() {
        // Ids with no staged entry are dropped, and entries already Pending are left as they are;
        // the rest get FailedState(errorMessage) and overwrite their old entries, keyed by
        // clientReferenceId.
        stagedMessageReferenceIds
            .mapNotNull { helper.stagedMessages.value[it] }
            .filter { it.deliveryState !is DeliveryState.Pending }
            .map { stagedMessage ->
                stagedMessage.copy(
                    deliveryState = DeliveryState.FailedState(errorMessage),
                )
            }
            .let { stagedMessagesToMarkAsFailed ->
                helper.stagedMessages.value =
                    helper.stagedMessages.value + stagedMessagesToMarkAsFailed.associateBy { it.clientReferenceId }
            }
    }
}
