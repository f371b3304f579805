/*
 * Names the sheets held on the stack that pushBottomSheetToStack appends to and
 * popBottomSheetFromStack removes from the end of.
 */
package com.gardarel.checkout.summarydialog

enum class SummaryDialogBottomSheetToShow {
    ProratedTotalDetails,
    ProratedPolicyDetails,
    ReservationInfo,
    ServiceFee,
    HowPaymentsWork,
    PriceBreakdown,
    SalesTaxInfo,
    RestrictedItemsInfo,
    FirstMonthDiscountInfo
}
