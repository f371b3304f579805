/*
 * Converts TopHostDashboardData to and from JSON with Moshi. fromJson walks the object once and
 * maps each key through the options table to a slot index. It hands each value to a per-type
 * adapter built from the Moshi instance when this adapter is constructed, then clears that slot's
 * bit in a mask. The mask decides between the plain constructor and the default-filling one.
 * toJson writes all eleven keys in a fixed order through the same delegate adapters, and the only
 * shared mutable state is the cached default-filling constructor.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopHostDashboardDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopHostDashboardData>() {
  /**
   * Positions in this list are the indices that selectName returns and the when branches below
   * dispatch on, so reordering names here without renumbering the branches would store values in
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_assessment_period",
      "assessment_period", "current_top_host_status", "errors", "overall_progress", "quality",
      "rating", "referrals", "reservations", "responsiveness", "approval_rate")

  /**
   * One adapter serves both current_assessment_period and assessment_period, since both hold an
   * AssessmentPeriod.
   */
  private val nullableAssessmentPeriodAdapter: JsonAdapter<AssessmentPeriod?> =
      moshi.adapter(AssessmentPeriod::class.java, emptySet(), "currentAssessmentPeriod")

  /**
   * javaObjectType asks for the boxed Boolean, so the adapter's type admits null, matching the
   * Boolean? property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "currentTopHostStatus")

  private val nullableTHDErrorsAdapter: JsonAdapter<THDErrors?> = moshi.adapter(THDErrors::class.java,
      emptySet(), "errors")

  private val nullableOverallProgressAdapter: JsonAdapter<OverallProgress?> = moshi.adapter(OverallProgress::class.java,
      emptySet(), "overallProgress")

  private val nullableTHDQualityAdapter: JsonAdapter<THDQuality?> = moshi.adapter(THDQuality::class.java,
      emptySet(), "quality")

  private val nullableTHDRatingAdapter: JsonAdapter<THDRating?> = moshi.adapter(THDRating::class.java,
      emptySet(), "rating")

  private val nullableTHDReferralsAdapter: JsonAdapter<THDReferrals?> = moshi.adapter(THDReferrals::class.java,
      emptySet(), "referrals")

  private val nullableTHDReservationsAdapter: JsonAdapter<THDReservations?> = moshi.adapter(THDReservations::class.java,
      emptySet(), "reservations")

  private val nullableTHDResponsivenessAdapter: JsonAdapter<THDResponsiveness?> = moshi.adapter(THDResponsiveness::class.java,
      emptySet(), "responsiveness")

  private val nullableTHDApprovalRateAdapter: JsonAdapter<THDApprovalRate?> = moshi.adapter(THDApprovalRate::class.java,
      emptySet(), "approvalRate")

  @Volatile
  private var constructorRef: Constructor<TopHostDashboardData>? = null

  override fun fromJson(reader: JsonReader): TopHostDashboardData {
    var currentAssessmentPeriod: AssessmentPeriod? = null
    var assessmentPeriod: AssessmentPeriod? = null
    var currentTopHostStatus: Boolean? = null
    var errors: THDErrors? = null
    var overallProgress: OverallProgress? = null
    var quality: THDQuality? = null
    var rating: THDRating? = null
    var referrals: THDReferrals? = null
    var reservations: THDReservations? = null
    var responsiveness: THDResponsiveness? = null
    var approvalRate: THDApprovalRate? = null
    // Starts with all 32 bits set; bit n stays set while key n has not been seen, so a set bit
    // later means "use this parameter's default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          currentAssessmentPeriod = nullableAssessmentPeriodAdapter.fromJson(reader)
          // The bit is cleared even when the value read is JSON null, and a repeated key
          // overwrites the earlier value while its bit stays cleared.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          assessmentPeriod = nullableAssessmentPeriodAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          currentTopHostStatus = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          errors = nullableTHDErrorsAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          overallProgress = nullableOverallProgressAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          quality = nullableTHDQualityAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          rating = nullableTHDRatingAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          referrals = nullableTHDReferralsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          reservations = nullableTHDReservationsAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          responsiveness = nullableTHDResponsivenessAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          approvalRate = nullableTHDApprovalRateAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped: skipName consumes the name and skipValue consumes the whole
          // value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffff800 only when all eleven low bits were cleared, meaning every key appeared, so
    // the primary constructor gets every argument. Example: a body holding just quality and rating
    // clears 0x20 and 0x40, leaving 0xffffff9f, which fails the test and takes the default-filling
    // path.
    if (mask0 == 0xfffff800.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TopHostDashboardData(
        currentAssessmentPeriod = currentAssessmentPeriod,
        assessmentPeriod = assessmentPeriod,
        currentTopHostStatus = currentTopHostStatus,
        errors = errors,
        overallProgress = overallProgress,
        quality = quality,
        rating = rating,
        referrals = referrals,
        reservations = reservations,
        responsiveness = responsiveness,
        approvalRate = approvalRate
      )
    } else {
      // Looked up on first need and then reused; the signature is the eleven properties followed
      // by the int mask and the marker type, matching Kotlin's defaults constructor.
      val localConstructor: Constructor<TopHostDashboardData> = this.constructorRef ?:
          TopHostDashboardData::class.java.getDeclaredConstructor(AssessmentPeriod::class.java,
          AssessmentPeriod::class.java, Boolean::class.javaObjectType, THDErrors::class.java,
          OverallProgress::class.java, THDQuality::class.java, THDRating::class.java,
          THDReferrals::class.java, THDReservations::class.java,
          THDResponsiveness::class.java, THDApprovalRate::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which of its parameters to replace with their declared
      // defaults; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          currentAssessmentPeriod,
          assessmentPeriod,
          currentTopHostStatus,
          errors,
          overallProgress,
          quality,
          rating,
          referrals,
          reservations,
          responsiveness,
          approvalRate,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused here; callers that must write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TopHostDashboardData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named whether or not its property is null; the delegate adapter decides what
    // follows the name.
    writer.name("current_assessment_period")
    nullableAssessmentPeriodAdapter.toJson(writer, value_.currentAssessmentPeriod)
    writer.name("assessment_period")
    nullableAssessmentPeriodAdapter.toJson(writer, value_.assessmentPeriod)
    writer.name("current_top_host_status")
    nullableBooleanAdapter.toJson(writer, value_.currentTopHostStatus)
    writer.name("errors")
    nullableTHDErrorsAdapter.toJson(writer, value_.errors)
    writer.name("overall_progress")
    nullableOverallProgressAdapter.toJson(writer, value_.overallProgress)
    writer.name("quality")
    nullableTHDQualityAdapter.toJson(writer, value_.quality)
    writer.name("rating")
    nullableTHDRatingAdapter.toJson(writer, value_.rating)
    writer.name("referrals")
    nullableTHDReferralsAdapter.toJson(writer, value_.referrals)
    writer.name("reservations")
    nullableTHDReservationsAdapter.toJson(writer, value_.reservations)
    writer.name("responsiveness")
    nullableTHDResponsivenessAdapter.toJson(writer, value_.responsiveness)
    writer.name("approval_rate")
    nullableTHDApprovalRateAdapter.toJson(writer, value_.approvalRate)
    writer.endObject()
  }

  /**
   * Reports the adapter and its target type for debugging; the initial capacity of 42 equals the
   * exact length of the built string (21 + 20 + 1 characters).
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("TopHostDashboardData").append(')')
  }
}
