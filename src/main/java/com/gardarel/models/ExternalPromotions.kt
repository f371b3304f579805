/*
 * Turns a promotions JSON string into a list of typed promotions. PromotionParser.parse first
 * reads the single-field mobile_promotion format; when that value is present it becomes the only
 * key, with a null value. Otherwise the whole JSON is read as a string-to-string map. The
 * promotions list then matches each key case-insensitively against three known phrases. Both
 * adapters are built lazily in the companion object on first use.
 */
package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalPromotions(
  val promotionsRaw: Map<String, String?>
) : Parcelable {
  sealed class Promotion {
    data object OneDollarFirstMonth : Promotion()
    data object FirstMonthDiscount : Promotion()
    data object SecondMonthFree : Promotion()
    data class Generic(val label: String?) : Promotion()
  }

  /**
   * Built once at construction, one entry per map entry; for example {"2nd Month Free": "x"}
   * lowercases to a known phrase and gives SecondMonthFree, dropping "x", while {"Spring deal":
   * "10% off"} gives Generic("10% off").
   */
  val promotions: List<Promotion> =
    promotionsRaw.map {
      when (it.key.lowercase()) {
        "$1 first month rent" -> Promotion.OneDollarFirstMonth
        "50% off 1st month" -> Promotion.FirstMonthDiscount
        "2nd month free" -> Promotion.SecondMonthFree
        else -> Promotion.Generic(it.value)
      }
    }

  object PromotionParser {
    fun parse(json: String): ExternalPromotions? {
      // Falls back to a key/value map when the deprecated single-promotion format is absent.
      return if (json.isNotBlank()) {
        deprecatedAdapter.value.fromJson(json)?.mobilePromotions?.let {
          // The single string is used as a key so it goes through the same phrase matching, and
          // its label is null.
          ExternalPromotions(mapOf(it to null))
        } ?: ExternalPromotions(mapAdapter.value.fromJson(json) ?: emptyMap())
      } else {
        // Blank or whitespace-only input gives null rather than an empty promotions object.
        null
      }
    }
  }

  @JsonClass(generateAdapter = true)
  data class DeprecatedExternalPromotions(
    @Json(name = "mobile_promotion") val mobilePromotions: String?
  )

  @OptIn(ExperimentalStdlibApi::class)
  companion object {
    private val deprecatedAdapter = lazy {
      moshi.adapter<DeprecatedExternalPromotions>()
    }
    private val mapAdapter = lazy {
      moshi.newBuilder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<Map<String, String?>>()
    }
  }
}
