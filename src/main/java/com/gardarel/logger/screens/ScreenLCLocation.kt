/*
 * Defines the "location" screen, passing screenNumber (default 6) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCLocation(val screenNumber: Int = 6) : Screen("location", LCScreenGroup(screenNumber))
