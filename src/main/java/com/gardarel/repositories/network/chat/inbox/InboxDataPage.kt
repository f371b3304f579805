/*
 * Moshi decodes this JSON model of one inbox page, which holds a list of conversation items and
 * optional pagination info. Each item nests a Parcelable user with display strings built from its
 * names.
 */
package com.gardarel.repositories.network.chat.inbox

import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.models.Photo
import com.gardarel.repositories.network.bff.ConversationOrganizationInfo
import com.gardarel.repositories.network.pagination.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// One page of inbox conversations.
@Keep
@JsonClass(generateAdapter = true)
data class InboxDataPage(
    @Json(name="page")val items: List<ConversationItem> = listOf(),
    @Json(name="page_info") val pageInfo: PageInfo? = null
) {
    /**
     * Only conversationId is non-null with no default. A missing "archivable" key gives false, and
     * a missing "location" key gives null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ConversationItem(
        @Json(name="conversation_id") val conversationId: Int,
        @Json(name="last_message_sent_at") val lastMessageSentAt: String?,
        @Json(name="other_user") val otherUser: ConversationUser?,
        @Json(name="organization_info") val organizationInfo: ConversationOrganizationInfo?,
        @Json(name="message_preview") val preview: String?,
        @Json(name="unread") val unread: Boolean?,
        @Json(name="annotation") val annotation: String?,
        @Json(name="archivable") val isArchivable: Boolean = false,
        @Json(name="location") val location: InboxLocation? = null
    ) {
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ConversationUser(
            val id: Int,
            @Json(name="first_name") val firstName: String,
            @Json(name="last_name") val lastName: String,
            @Json(name="admin_title") val adminTitle: String?,
            @Json(name="profile_photo") val profilePhoto: Photo?
        ) : Parcelable {
            /**
             * Built once, on first read, by joining the names with one space, so "Ada" and "Lee"
             * give "Ada Lee".
             */
            val fullName: String by lazy {
                "$firstName $lastName"
            }

            /**
             * Uppercases the first character of each name, so "ada" and "lee" give "AL". An empty
             * first or last name makes first() throw NoSuchElementException.
             */
            val displayInitials: String by lazy {
                "${firstName.first().uppercaseChar()}${lastName.first().uppercaseChar()}"
            }
        }
    }
}
