/*
 * Saves an edited message by passing it alone in a one-item list to
 * bffRepository.saveRichMessages.
 */
package com.gardarel.chat.inboxsocket

import com.gardarel.repositories.network.chat.RichMessage

internal suspend fun NeighborSocketHelper.handleUpdatedRichMessage(updatedRichMessage: RichMessage) {
    // store the updated message
    bffRepository.saveRichMessages(listOf(updatedRichMessage))
}
