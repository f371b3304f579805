/*
 * Models four protection outcomes as a sealed hierarchy. Protected variants carry the current plan
 * quote and unprotected ones do not. Every variant carries a deadline date, so one when over the
 * type covers all four cases.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import org.joda.time.LocalDate

sealed class ProtectionState {
    data class ProtectedAndWithInWindow(
        val currentPlanQuote: ProtectionPlanQuote,
        val deadline: LocalDate
    ) : ProtectionState()

    data class ProtectedAndOutOfWindow(
        val currentPlanQuote: ProtectionPlanQuote,
        val deadline: LocalDate
    ) : ProtectionState()

    data class NonProtectedAndWithInWindow(val deadline: LocalDate) : ProtectionState()

    data class NonProtectedAndOutOfWindow(val deadline: LocalDate) : ProtectionState()
}
