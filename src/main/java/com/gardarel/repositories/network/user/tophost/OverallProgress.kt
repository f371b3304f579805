/*
 * Carries how many categories are met and the total category count; both are required integers in
 * the JSON.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OverallProgress(
    @Json(name = "categories_met")
    val categoriesMet: Int,

    @Json(name = "total_categories_count")
    val totalCategoriesCount: Int,
)
