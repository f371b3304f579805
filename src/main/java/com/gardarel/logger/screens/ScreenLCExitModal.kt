/*
 * Singleton screen "exit modal" built with LCScreenGroup(0), so its number is fixed.
 */
package com.gardarel.logger.screens

object ScreenLCExitModal: Screen(
    "exit modal",
    LCScreenGroup(0)
)
