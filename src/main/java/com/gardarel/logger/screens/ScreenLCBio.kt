/*
 * Screen "bio" whose screenNumber, 19 by default, is passed to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCBio(
    val screenNumber: Int = 19,
): Screen(
    "bio",
    LCScreenGroup(screenNumber)
)
