package com.gardarel.repositories.network.bff

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only otherUsers is non-null. An empty list makes allOtherUsersFlagged return false, and a null
 * deleted flag counts as not deleted.
 */
@JsonClass(generateAdapter = true)
data class ConversationMessagesRelevantInfo(
    @Json(name = "current_user")
    val currentUser: UserCorrespondentInfo?,

    @Json(name = "other_users")
    val otherUsers: List<UserCorrespondentInfo>,

    @Json(name = "organization_info")
    val organizationInfo: ConversationOrganizationInfo?,

    @Json(name = "default_response")
    val defaultResponseText: String?,
) {
    /**
     * Returns true if [otherUsers] is not empty and every user in it has its [deleted] flag set to true.
     */
    fun allOtherUsersFlagged() = otherUsers.isNotEmpty() && otherUsers.all { it.deleted == true }
}
