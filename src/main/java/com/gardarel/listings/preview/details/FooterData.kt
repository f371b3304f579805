/*
 * Footer state: visibility, discount flag, an optional first-month price, the monthly rate and the
 * reserve callback.
 */
package com.gardarel.listings.preview.details

data class FooterData(
    val showFooter: Boolean,
    val hasFirstMonthDiscount: Boolean,
    val firstMonthPrice: String?,
    val regularMonthlyRate: String,
    val onReserveClickAction: () -> Unit
)
