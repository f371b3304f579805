/*
 * Holds a chat review's optional star rating, read from the star key.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageReview(
    @Json(name = "star")
    val stars: Int?
)
