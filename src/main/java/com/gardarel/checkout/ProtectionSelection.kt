/*
 * Models the checkout protection choice as one of three states: not yet chosen (optionally shown,
 * with a quote), chosen with policy details, or dismissed.
 */
package com.gardarel.checkout

import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.squareup.moshi.JsonClass

sealed class ProtectionSelection {

    data class Unselected(val shown: Boolean = false, val quoteToPurchase: ProtectionPlanQuote? = null) : ProtectionSelection()

    @JsonClass(generateAdapter = true)
    data class Selected(
        val policyId: String,
        val deadlineString: String,
        val selectedQuote: ProtectionPlanQuote,
    ) : ProtectionSelection()

    object Dismissed : ProtectionSelection()
}
