/*
 * Holds a single required message string read from a JSON object.
 */
package com.gardarel.repositories.network.review

import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class ReviewRequestPromptResponse(
    val message: String
)
