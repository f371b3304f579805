/*
 * Reacts to network operation events: a passed-up inquiry reloads data, while an approved
 * reservation asks the UI for an in-app store review.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

private suspend fun ConversationHomeViewModel.observeNetworkOperationsResult(operationEvent: NetworkOperationHelper.OperationEvent) =
    when (operationEvent) {
        is NetworkOperationHelper.OperationEvent.PassUpInquiryCompleted -> loadData(true)
        is NetworkOperationHelper.OperationEvent.ReservationApproved -> {
            // The review prompt is held back two seconds after approval.
            delay(2.seconds)
            uiEvents.emit(ConversationHomeViewModel.UiEvent.PromptInAppStoreReview, true)
        }
    }
