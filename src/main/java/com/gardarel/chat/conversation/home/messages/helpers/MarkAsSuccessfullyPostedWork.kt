/*
 * Handles messages reported as posted. Staged copies that are not yet Pending move to Pending with
 * an empty argument and stay in the staged map. An idempotency link is recorded for every posted
 * message. The links go to MessageUploadHelper.recordNewLinks before the staged map is rewritten.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo.DeliveryState
import com.gardarel.repositories.network.chat.RichMessage

internal class MarkAsSuccessfullyPostedWork(
    private val helper: MessageUploadHelper,
    private val successfullyPostedMessages: List<RichMessage>
) {
    suspend operator fun invoke() {
        // Lookups use this snapshot, but the write at the end re-reads the map, so the result
        // merges onto its latest value.
        val currentMessages = helper.stagedMessages.value
        successfullyPostedMessages
            .mapNotNull { postedMessage ->
                currentMessages[postedMessage.clientReferenceId]
            }
            .filter { it.deliveryState !is DeliveryState.Pending }
            .map { stagedMessage ->
                stagedMessage.copy(
                    deliveryState = DeliveryState.Pending(""),
                )
            }
            .let { postedMessagesToKeepStaged ->
                // This idempotency link helps associate staged objects with their
                // respective actual rich messages.
                val idempotencyLinks = ArrayList<Pair<String?, String?>>(successfullyPostedMessages.size)
                // Links are built from all posted messages, including those with no staged entry
                // or already Pending.
                for (postedMessage in successfullyPostedMessages) {
                    MessageListHelper.addIdempotencyPair(
                        postedMessage.idempotencyKey,
                        postedMessage.clientReferenceId,
                        idempotencyLinks
                    )
                }
                MessageUploadHelper.recordNewLinks(helper, idempotencyLinks)

                helper.stagedMessages.value =
                    helper.stagedMessages.value + postedMessagesToKeepStaged.associateBy { it.clientReferenceId }
            }
    }
}
