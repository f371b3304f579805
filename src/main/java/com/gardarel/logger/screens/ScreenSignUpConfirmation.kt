/*
 * Singleton Screen with text "signup confirmation", filed under AuthScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenSignUpConfirmation: Screen("signup confirmation", AuthScreenGroup)
