/*
 * Describes a conversation participant as parsed from JSON by Moshi. id uses its own name as the
 * key, because it has no @Json annotation. The two lazy properties are Lazy objects, so callers
 * read them through .value.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCorrespondentInfo(
    val id: Int,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "in_current_user_org") val inCurrentUserOrg: Boolean?,
    @Json(name = "profile_photo_url") val profilePhotoUrl: String?,
    @Json(name = "archived") val conversationArchivedForUser: Boolean?,
    @Json(name = "archivable") val userCanArchiveConversation: Boolean?,
    @Json(name = "deleted") val deleted: Boolean?,
    @Json(name = "can_send_photos") val canSendPhotos: Boolean?,
    @Json(name = "admin_title") val adminTitle: String?,
) {
  /**
   * Uses displayName unless it is null or empty. Otherwise it joins the first and last names with
   * a space, treating a missing name as "". For example, first "Ann" with last null gives "Ann ".
   */
  val lazyLabel = lazy {
    displayName.takeIf { !it.isNullOrEmpty() }
        ?: (firstName ?: "") + " " + (lastName ?: "")
  }

  /**
   * The first name, an underscore, then the first letter of the last name. For example, "Ann" and
   * "Lee" give "Ann_L". If both names are null, or the last name is "", the letter part is empty:
   * both null gives "_".
   */
  val lazyHandle = lazy {
    (firstName ?: "") + "_" + (lastName?.firstOrNull() ?: "")
  }
}
