/*
 * Singleton Screen with text "enter phone", filed under ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenProfilePhoneEntry: Screen("enter phone", ProfileScreenGroup)
