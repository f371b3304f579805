/*
 * Holds the top-host dashboard response as eleven optional parts, each mapped from a snake_case
 * JSON key by its @Json name. Every property defaults to null, so an object missing any of these
 * keys still builds, and the paired adapter reads and writes these same keys.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TopHostDashboardData (

  @get:JvmName("getCurrentAssessmentPeriod")
  @Json(name = "current_assessment_period")
  val currentAssessmentPeriod: AssessmentPeriod? = null,

  @get:JvmName("getAssessmentPeriod")
  @Json(name = "assessment_period")
  val assessmentPeriod: AssessmentPeriod? = null,

  @get:JvmName("getCurrentTopHostStatus")
  @Json(name = "current_top_host_status")
  val currentTopHostStatus: Boolean? = null,

  @get:JvmName("getErrors")
  @Json(name = "errors")
  val errors: THDErrors? = null,

  @get:JvmName("getOverallProgress")
  @Json(name = "overall_progress")
  val overallProgress: OverallProgress? = null,

  @get:JvmName("getQuality")
  @Json(name = "quality")
  val quality: THDQuality? = null,

  @get:JvmName("getRating")
  @Json(name = "rating")
  val rating: THDRating? = null,

  @get:JvmName("getReferrals")
  @Json(name = "referrals")
  val referrals: THDReferrals? = null,

  @get:JvmName("getReservations")
  @Json(name = "reservations")
  val reservations: THDReservations? = null,

  @get:JvmName("getResponsiveness")
  @Json(name = "responsiveness")
  val responsiveness: THDResponsiveness? = null,

  @get:JvmName("getApprovalRate")
  @Json(name = "approval_rate")
  val approvalRate: THDApprovalRate? = null
)
