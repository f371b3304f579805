package com.gardarel.chat.inboxsocket

import kotlinx.coroutines.delay

internal suspend fun NeighborSocketHelper.handleTypingSocketMessage(typingCorrespondent: NeighborSocketHelper.TypingCorrespondent) {
    // drop the typing indicator after two seconds without a new typing event
    delay(2000L)
    // The set is reread after the delay, keeping entries added while waiting.
    typingUsers.value = typingUsersFlow.value - typingCorrespondent
}
