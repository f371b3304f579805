/*
 * Screen "access" whose screenNumber, 13 by default, is passed to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCAccess(
    val screenNumber: Int = 13,
): Screen(
    "access",
    LCScreenGroup(screenNumber)
)
