/*
 * Wraps each metadata key string in a singleton of a sealed class, so lookups such as findForKey
 * take a closed, typed set of keys instead of raw strings; paramValue holds the text compared
 * against ReservationMetadatum.key.
 */
package com.gardarel.repositories.network.reservation_metadatum

sealed class ReservationMetaDataKey(val paramValue: String) {
    object ReservationCancelReason : ReservationMetaDataKey(MetadataKeys.Reservation.RESERVATION_CANCEL_REASON)
    object Storing : ReservationMetaDataKey(MetadataKeys.Reservation.STORING)
    object FirstMonthFees : ReservationMetaDataKey(MetadataKeys.Reservation.FIRST_MONTH_FEES)
    object Fees : ReservationMetaDataKey(MetadataKeys.Reservation.FEES)
    object ApprovedAt : ReservationMetaDataKey(MetadataKeys.Reservation.APPROVED_AT)
    object FirstMonthDiscounts : ReservationMetaDataKey(MetadataKeys.Reservation.FIRST_MONTH_DISCOUNTS)
    object ExpectedDuration : ReservationMetaDataKey(MetadataKeys.Reservation.EXPECTED_DURATION)
    object InstantlyApproved : ReservationMetaDataKey(MetadataKeys.Reservation.INSTANTLY_APPROVED)
    object DeclineReason : ReservationMetaDataKey(MetadataKeys.Reservation.DECLINE_REASON)
    /**
     * Unlike the other keys, this one's string is written inline rather than taken from
     * MetadataKeys.Reservation.
     */
    object ProtectionPlanDeclined : ReservationMetaDataKey("protection_plan_decline")
}
