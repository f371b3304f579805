/*
 * Defines the "photos" screen, passing screenNumber (default 10) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCPhotos(val screenNumber: Int = 10) : Screen("photos", LCScreenGroup(screenNumber))
