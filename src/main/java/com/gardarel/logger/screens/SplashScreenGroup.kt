/*
 * ScreenGroup with text "splash", the group ScreenSplash is filed under.
 */
package com.gardarel.logger.screens

object SplashScreenGroup: ScreenGroup("splash")
