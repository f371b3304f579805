/*
 * Screen named "confirmation"; screenNumber, 23 by default, is passed to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCCongratulations(
    val screenNumber: Int = 23,
): Screen(
    "confirmation",
    LCScreenGroup(screenNumber)
)
