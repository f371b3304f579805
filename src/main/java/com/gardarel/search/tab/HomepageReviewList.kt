/*
 * Wraps the list of reviews stored under the homepage key.
 */
package com.gardarel.search.tab

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HomepageReviewList(val homepage: List<HomepageReview> )
