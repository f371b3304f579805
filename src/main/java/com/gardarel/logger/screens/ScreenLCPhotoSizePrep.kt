/*
 * Defines the "photoSizePrep" screen, passing screenNumber (default 8) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCPhotoSizePrep(val screenNumber: Int = 8) : Screen("photoSizePrep", LCScreenGroup(screenNumber))
