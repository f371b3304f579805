/*
 * Defines the "reviewPhotos" screen, passing screenNumber (default 11) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCReviewPhotos(val screenNumber: Int = 11) : Screen("reviewPhotos", LCScreenGroup(screenNumber))
