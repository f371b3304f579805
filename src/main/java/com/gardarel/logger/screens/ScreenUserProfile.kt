/*
 * Singleton Screen with text "user profile", filed under UserProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenUserProfile: Screen("user profile", UserProfileScreenGroup)
