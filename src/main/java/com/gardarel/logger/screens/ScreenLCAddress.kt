/*
 * Screen "address" whose screenNumber, 5 by default, is passed to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCAddress(
    val screenNumber: Int = 5,
): Screen(
    "address",
    LCScreenGroup(screenNumber)
)
