/*
 * Singleton Screen with text "profile", filed under ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenProfileTab: Screen("profile", ProfileScreenGroup)
