/*
 * Singleton Screen with text "splash", filed under SplashScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenSplash: Screen("splash", SplashScreenGroup)
