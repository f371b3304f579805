package com.gardarel.chat.conversation.home.messages

import com.gardarel.repositories.network.chat.RichSystemMessage.SystemMessageAction
import messaging.ChatEffect

/**
 * Handles a system action by dispatching to the appropriate events or helpers.
 */
internal suspend fun ConversationMessagesSubtabHelper.onClickSystemAction(
    action: SystemMessageAction?,
    resourceKey: Int?,
) {
    // A null action does nothing, while the other three actions pass resourceKey on even when it
    // is null.
    when (action) {
        SystemMessageAction.RESERVE -> {
            events.emit(ChatEffect.Reserve(resourceKey = resourceKey))
        }

        SystemMessageAction.VIEW_INQUIRY -> {
            events.emit(ChatEffect.ViewInquiry(resourceKey = resourceKey))
        }

        SystemMessageAction.VIEW_RESERVATION -> {
            events.emit(ChatEffect.ViewReservation(resourceKey = resourceKey))
        }

        SystemMessageAction.VIEW_PRICE_CHANGE -> {
            // Price changes need a non-null resourceKey, which is passed on as the key; a
            // null key throws here.
            handleViewPriceChange(key = resourceKey!!)
        }

        null -> Unit
    }
}
