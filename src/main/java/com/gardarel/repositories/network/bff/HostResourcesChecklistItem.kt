/*
 * Describes one host checklist entry that is parsed from JSON and passed between Android
 * components as a Parcelable. Priority and call-to-action arrive as raw strings and are matched to
 * enum entries on demand.
 */
package com.gardarel.repositories.network.bff

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class HostResourcesChecklistItem(
    @Json(name = "icon_url")
    val iconUrl: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "priority")
    val mPriority: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "body")
    val body: String?,
    @Json(name = "call_to_action")
    val mCallToAction: String?,
    @Json(name = "completed")
    val completed: Boolean?,
    @Json(name = "schedule_form_url")
    val scheduleFormUrl: String?,
) : Parcelable {
  /**
   * Each param is the server string that selects the entry, and a raw value with no matching param
   * yields null rather than an error.
   */
  enum class ChecklistItemCTA(
      val param: String,
  ) {
    PROFILE_PHOTO("profile_photo"),
    SPACE_HIGHLIGHT("highlight"),
    EDUCATION_VIDEO("education_videos"),
    BANK_ACCOUNT("bank_account"),
    PROFILE_BIO("profile_bio"),
    FIRST_MONTH_DISCOUNT("first_month_discount"),
    GOOGLE_MAPS("google_maps")
  }

  enum class ChecklistItemPriority(
      val param: String,
  ) {
    LOW("low"),
    RECOMMENDED("recommended"),
    REQUIRED("required")
  }

  // Raw server values are mapped to their enum entries on first access.
  val priority: ChecklistItemPriority? by lazy {
    // Matching is exact and case-sensitive: "Required" finds nothing, while "required" gives
    // REQUIRED.
    when (mPriority != null) {
      true -> ChecklistItemPriority.entries.find { it.param == mPriority }
      else -> null
    }
  }
  /**
   * These lazies are body properties, so Parcelize does not parcel them, and they are worked out
   * again after unparcelling.
   */
  val callToAction: ChecklistItemCTA? by lazy {
    when (mCallToAction != null) {
      true -> ChecklistItemCTA.entries.find { it.param == mCallToAction }
      else -> null
    }
  }
}
