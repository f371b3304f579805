/*
 * Returns true only when the other user's relation is Blocked with loaded data showing isBlocked,
 * no review has been requested yet, and the user is Plus.
 */
package com.gardarel.chat.conversation.home.messages

import com.gardarel.repositories.network.user.UserRepository

internal fun ConversationMessagesSubtabHelper.eligibleForInAppStoreReview(
    showGearButton: Boolean,
    userIsPlus: Boolean,
    otherUserRelationResource: UserRepository.UserRelation,
): Boolean {
    val receiverBlocked = when (otherUserRelationResource) {
        is UserRepository.UserRelation.Blocked -> otherUserRelationResource.resource.dataOrNull()?.isBlocked == true
        else -> false
    }
    return receiverBlocked && !reviewRequested.value && userIsPlus
}
