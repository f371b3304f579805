/*
 * Carries an earnings summary parsed from JSON: a nullable list of cards under cards and a
 * nullable footer under footer.
 */
package com.gardarel.repositories.network.bff

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EarningSummary(
    @Json(name = "cards")
    val cards: List<EarningSummaryCardData>?,
    @Json(name = "footer")
    val footer: EarningSummaryFooterData?
)
