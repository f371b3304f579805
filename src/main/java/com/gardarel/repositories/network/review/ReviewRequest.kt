/*
 * Carries the comment text and star value of a review as JSON.
 */
package com.gardarel.repositories.network.review

import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class ReviewRequest(
    val comment: String,
    val star: Int
)
