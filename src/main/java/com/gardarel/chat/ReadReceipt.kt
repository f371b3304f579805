/*
 * Read receipt holding a user id and the read time as the raw JSON string; @Keep stops shrinking
 * from removing it.
 */
package com.gardarel.chat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
data class ReadReceipt(
    @SerializedName("user_id") @Json(name = "user_id")
    val userId: Int,
    @SerializedName("read_at") @Json(name = "read_at")
    val readAt: String
)
