/*
 * Carries a created conversation's id together with its correspondent user.
 */
package com.gardarel.usecases

import com.gardarel.models.User

data class StartConversationDependencies(
    val conversationId: Int,
    val correspondentUser: User
)
