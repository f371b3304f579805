/*
 * Emits a Checkout effect whose callback passes the chosen value, with the idempotency key, to the
 * message action handler.
 */
package com.gardarel.chat.conversation.home.messages

import conversation.ChatEffect

internal suspend fun ConversationMessagesSubtabHelper.emitCheckoutEvent(idempotencyKey: String) {
    events.emit(
        ChatEffect.Checkout { value ->
            messageActionHandler.completeCheckout(idempotencyKey, value)
        },
    )
}
