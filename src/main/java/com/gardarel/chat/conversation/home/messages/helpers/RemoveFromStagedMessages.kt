package com.gardarel.chat.conversation.home.messages.helpers

/**
 * Removes the given entries from the staged messages and records their reference ids.
 */
internal suspend fun MessageUploadHelper.removeFromStagedMessages(referenceIds: HashSet<String>) {
    val currentStagedMap = stagedMessages.value

    // Matching is on the staged map's keys against the given set.
    val idempotencyKeysToRemove = currentStagedMap.filterKeys { referenceId -> referenceId in referenceIds }

    // without idempotency key
    stagedMessages.value = currentStagedMap - idempotencyKeysToRemove.keys

    // Entries leave the staged map, but each key's reference id is kept in this map.
    idempotencyKeyToReferenceId.value.putAll(idempotencyKeysToRemove.mapValues { referenceId -> referenceId.value.referenceId })
}
