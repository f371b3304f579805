package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import dates.DateFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Every field is nullable, so missing or null keys never fail parsing. alignWithSenderMessages is
 * true only for the exact, case-sensitive string "sender".
 */
@Keep
@JsonClass(generateAdapter = true)
data class ReadReceiptData(
    @Json(name = "timestamp") val mTimeStamp: String?,
    @Json(name = "alignment") val mAlignment: String?,
    @Json(name = "label") val label: String?
) {

  /**
   * Convert the timestamp string in `mTimeStamp` to a [DateTime]. The parsed timestamp is cached
   * on first access, even if the access results in a `null` value.
   */
  val timestamp: DateTime? by lazy { mTimeStamp?.let { DateFormatter.parse(it) } }

  /**
   * Whether the alignment string in `mAlignment` is "sender". The value is cached on the first
   * access.
   */
  val alignWithSenderMessages: Boolean by lazy {mAlignment == "sender"}
}
