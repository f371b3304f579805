/*
 * Singleton Screen with text "register", filed under AuthScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenRegister: Screen("register", AuthScreenGroup)
