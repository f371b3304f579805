/*
 * Builds a map from user id to chat participant from the first request's latest data: the current
 * user, then the other users, each given a display name and avatar.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import avatar.Avatar
import com.gardarel.models.User
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.ConversationMessagesRelevantInfo
import conversation.ChatParticipants.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun participantsFlow(chatRequests: List<Flow<Resource<ConversationMessagesRelevantInfo>>>): Flow<Map<Int, Participant>> = combine(chatRequests) { flows ->
    val info = flows[0].data
    val users = buildList {
        info?.currentUser?.let(::add)
        addAll(info?.otherUsers.orEmpty())
    }

    // associateBy keeps the last participant when two users share an id.
    users
        .map { user ->
            val displayName = user.displayName ?: User.fullName(user.firstName ?: "", user.lastName ?: "")

            Participant(
                user.userId,
                Avatar.create(user.userId, displayName, user.profilePhotoUrl),
                displayName,
            )
        }
        .associateBy(Participant::id)
}
