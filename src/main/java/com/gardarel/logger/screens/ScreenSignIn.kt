/*
 * Singleton Screen with text "sign in", filed under AuthScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenSignIn: Screen("sign in", AuthScreenGroup)
