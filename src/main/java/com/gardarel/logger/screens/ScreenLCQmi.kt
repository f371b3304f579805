/*
 * Defines the "qmi" screen, passing screenNumber (default 14) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCQmi(val screenNumber: Int = 14) : Screen("qmi", LCScreenGroup(screenNumber))
