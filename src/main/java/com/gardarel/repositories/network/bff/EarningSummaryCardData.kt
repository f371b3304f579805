/*
 * Describes one earnings summary card read from JSON, mapping snake_case keys such as
 * earnings_label to properties. Every field is nullable, so absent keys yield null.
 * analytics_properties is kept as an untyped string-keyed map.
 */
package com.gardarel.repositories.network.bff

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EarningSummaryCardData(
    @Json(name = "analytics_properties")
    val analyticsProperties: Map<String, Any>?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "shareable")
    val shareableCardData: EarningSummarySharableCardData?,
    @Json(name = "earnings_label")
    val earningsLabel: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "subtitle_icon_url")
    val subtitleIconUrl: String?,
    @Json(name = "infographic")
    val infographic: EarningSummaryInfographic?
)
