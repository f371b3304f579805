/*
 * Builds a NotificationMessage whose header and body text are read from resources by numeric id
 * each time it runs, wraps it in a ShowDialog effect and emits it on the helper's events.
 */
package com.gardarel.chat.conversation.home.messages

import dialogs.NotificationMessage
import messaging.ChatEffect

/**
 * Emits the permission dialog effect to the screen.
 */
internal suspend fun ConversationMessagesSubtabHelper.showAttachPhotoPermissionDialog() {
    events.emit(
        ChatEffect.ShowDialog(
            dialog = NotificationMessage(
                headerMessage = resources.getString(
                    2132085025
                ),
                bodyMessage = resources.getString(
                    2132085024
                ),
            )
        )
    )
}
