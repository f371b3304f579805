/*
 * Defines the "sectionBreak1" screen, passing screenNumber (default 2) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCSectionBreak1(val screenNumber: Int = 2) : Screen("sectionBreak1", LCScreenGroup(screenNumber))
