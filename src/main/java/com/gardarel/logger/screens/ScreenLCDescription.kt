/*
 * Screen "description" whose screenNumber, 7 by default, is passed to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCDescription(
    val screenNumber: Int = 7,
): Screen(
    "description",
    LCScreenGroup(screenNumber)
)
