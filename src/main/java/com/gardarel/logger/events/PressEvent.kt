/*
 * Press events pair the Press verb with a noun. The nested protection-plan event flattens one
 * quote's fields into string properties.
 */
package com.gardarel.logger.events

import com.gardarel.logger.AnalyticsEvent
import com.gardarel.logger.EventVerb

open class PressEvent(noun: String, vararg properties: Pair<String, String>) : AnalyticsEvent(
    EventVerb.Press,
    noun,
    *properties
) {

    /**
     * Numbers are converted with toString, so a coverage limit of 5000.0 is recorded as "5000.0",
     * while the Int fields carry no decimal part.
     */
    data class PressProtectionPlanQuoteOption(
        val quoteName: String,
        val quoteCoverageLimit: Double,
        val quoteDeductible: Int,
        val quoteDeductibleType: String,
        val quotePrice: Int
    ) : PressEvent(
        "protection plan quote option",
        "quoteName" to quoteName,
        "quoteCoverageLimit" to quoteCoverageLimit.toString(),
        "quoteDeductible" to quoteDeductible.toString(),
        "quoteDeductibleType" to quoteDeductibleType,
        "quotePrice" to quotePrice.toString()
    )
}
