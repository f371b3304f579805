/*
 * Defines the "invite" screen, passing screenNumber (default 25) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCInvite(val screenNumber: Int = 25) : Screen("invite", LCScreenGroup(screenNumber))
