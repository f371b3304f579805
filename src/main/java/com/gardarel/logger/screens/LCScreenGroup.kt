/*
 * Listing creation group whose instances differ by screenNumber, passed with LCF_ANALYTICS_VERSION
 * as string pairs.
 */
package com.gardarel.logger.screens

data class LCScreenGroup(
    val screenNumber: Int
) : ScreenGroup(
    screenGroupName = "listing creation",
    "versionNumber" to LCF_ANALYTICS_VERSION,
    "screenNumber" to screenNumber.toString()
)
