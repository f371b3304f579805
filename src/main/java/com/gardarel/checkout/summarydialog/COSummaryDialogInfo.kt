/*
 * Immutable bundle of listing, host and price text that is passed as info to
 * ListingInfoDialogCard.
 */
package com.gardarel.checkout.summarydialog

/**
 * Prices arrive as preformatted strings; only the profile photo and the rating summary may be
 * null.
 */
data class COSummaryDialogInfo(
    val title: String,
    val hostPublicName: String,
    val hostProfilePhoto: String?,
    val coverPhoto: String,
    val isSuperhost: Boolean,
    val ratingSummary: String?,
    val location: String,
    val hasFirstMonthDiscount: Boolean,
    val firstMonthRate: String,
    val regularMonthlyRate: String,
)
