/*
 * Defines the "name" screen, passing screenNumber (default -1) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCName(val screenNumber: Int = -1) : Screen("name", LCScreenGroup(screenNumber))
