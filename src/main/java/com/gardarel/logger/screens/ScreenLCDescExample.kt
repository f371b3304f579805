/*
 * Screen "descExample" whose screenNumber, -1 by default, is passed to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCDescExample(
    val screenNumber: Int = -1,
): Screen(
    "descExample",
    LCScreenGroup(screenNumber)
)
