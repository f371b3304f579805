/*
 * Holds one required boolean, read from the JSON key should_prompt into shouldPrompt.
 */
package com.gardarel.repositories.network.review

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class ShouldPromptForReview(
    @Json(name = "should_prompt")
    val shouldPrompt: Boolean,
)
