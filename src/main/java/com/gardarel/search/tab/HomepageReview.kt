/*
 * Holds one review with four required string fields, read and written by
 * HomepageReviewJsonAdapter.
 */
package com.gardarel.search.tab

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HomepageReview(val reviewerName: String, val reviewerImgUrl: String, val comment: String, val state: String)
