/*
 * Carries the raw timestamp string of a chat payload and offers it parsed as a DateTime.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import dates.DateFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Keep
data class RichTimeStampMessage(@Json(name = "timestamp") val mTimeStamp: String?) {

    private fun parseTimestamp(message: RichTimeStampMessage): DateTime? {
        return message.mTimeStamp?.let {
            DateFormatter.parseDateTime(it)
        }
    }

    /**
     * Parsed only on first access, then cached; stays null when mTimeStamp is null.
     */
    val timestamp by lazy { parseTimestamp(this) }
}
