/*
 * Defines the "profilePhoto" screen; data-class equality compares screenNumber, default 18.
 */
package com.gardarel.logger.screens

data class ScreenLCProfilePhoto(val screenNumber: Int = 18) : Screen("profilePhoto", LCScreenGroup(screenNumber))
