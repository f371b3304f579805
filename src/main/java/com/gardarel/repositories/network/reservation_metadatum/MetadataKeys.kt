/*
 * Holds the string keys that reservation metadata entries carry in their key field, grouped under
 * a nested Reservation object so callers can refer to them as compile-time constants.
 */
package com.gardarel.repositories.network.reservation_metadatum

object MetadataKeys {

    object Reservation {
        const val EXPECTED_DURATION = "expected_duration"
        const val INSTANTLY_APPROVED = "instantly_approved"
        const val DECLINE_REASON = "reservation_decline_reason"
        const val APPROVED_AT = "approved_at"
        const val FIRST_MONTH_DISCOUNTS = "first_month_discounts"
        const val FIRST_MONTH_FEES = "first_month_fees"
        const val FEES = "fees"
        const val STORING = "storing"
        const val RESERVATION_CANCEL_REASON = "reservation_cancel_reason"
    }
}
