/*
 * Defines the "sectionBreak2" screen, passing screenNumber (default 12) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCSectionBreak2(val screenNumber: Int = 12) : Screen("sectionBreak2", LCScreenGroup(screenNumber))
