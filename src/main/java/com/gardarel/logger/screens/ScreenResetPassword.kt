/*
 * Singleton Screen with text "reset password", filed under AuthScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenResetPassword: Screen("reset password", AuthScreenGroup)
