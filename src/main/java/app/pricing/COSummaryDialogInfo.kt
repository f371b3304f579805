/*
 * Pairs listing details with reservation receipt prices as one immutable value.
 */
package app.pricing

data class COSummaryDialogInfo(
    val listingInfo: COListingInfo,
    val prices: ReservationReceipt
)
