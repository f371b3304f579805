/*
 * Holds a deductible read from JSON and turns it into display text, either as a percentage of the
 * claim or as a dollar amount.
 */
package com.gardarel.repositories.network.protection

import android.content.res.Resources
import com.gardarel.js.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Deductible(
    @Json(name = "example_text")
    val exampleText: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "value")
    val value: Int
) {
    /**
     * Only the exact type "percentage" picks the percent template, and every other type string
     * falls back to dollars. For example, value 10 fills either template with "10".
     */
    fun toDisplayText(resources: Resources): String {
        val isPercentage = type == "percentage"
        return if (isPercentage) {
            resources.getString(R.string.x_percentage_of_claim, value.toString())
        } else resources.getString(R.string.dollar_sign_x, value.toString())
    }
}
