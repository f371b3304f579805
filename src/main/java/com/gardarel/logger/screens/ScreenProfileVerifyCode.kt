/*
 * Singleton Screen with text "verify sms code", filed under ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenProfileVerifyCode: Screen("verify sms code", ProfileScreenGroup)
