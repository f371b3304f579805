/*
 * Defines the "price" screen, passing screenNumber (default 16) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCPrice(val screenNumber: Int = 16) : Screen("price", LCScreenGroup(screenNumber))
