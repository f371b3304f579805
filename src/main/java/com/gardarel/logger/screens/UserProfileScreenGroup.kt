/*
 * ScreenGroup "user profile", the group ScreenUserProfile is filed under.
 */
package com.gardarel.logger.screens

object UserProfileScreenGroup: ScreenGroup("user profile")
