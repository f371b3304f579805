/*
 * Defines the "review" screen, passing screenNumber (default 22) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCReview(val screenNumber: Int = 22) : Screen("review", LCScreenGroup(screenNumber))
