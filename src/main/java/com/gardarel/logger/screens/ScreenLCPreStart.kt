/*
 * One shared "preStart" screen instance whose LCScreenGroup number is fixed at 0.
 */
package com.gardarel.logger.screens

object ScreenLCPreStart : Screen("preStart", LCScreenGroup(0))
