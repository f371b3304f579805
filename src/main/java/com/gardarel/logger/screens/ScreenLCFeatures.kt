/*
 * Defines the "features" screen, passing screenNumber (default 4) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCFeatures(val screenNumber: Int = 4) : Screen("features", LCScreenGroup(screenNumber))
