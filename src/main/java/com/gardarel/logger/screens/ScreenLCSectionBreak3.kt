/*
 * Defines the "sectionBreak3" screen, passing screenNumber (default 17) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCSectionBreak3(val screenNumber: Int = 17) : Screen("sectionBreak3", LCScreenGroup(screenNumber))
