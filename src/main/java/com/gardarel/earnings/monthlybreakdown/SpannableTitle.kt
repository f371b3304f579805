/*
 * Pairs two strings, normal and bold, that the info-button callback receives.
 */
package com.gardarel.earnings.monthlybreakdown

data class SpannableTitle(
    val normal: String,
    val bold: String
)
