/*
 * Defines the "introEducation" screen, passing screenNumber (default 1) to LCScreenGroup.
 */
package com.gardarel.logger.screens

data class ScreenLCIntroEducation(val screenNumber: Int = 1) : Screen("introEducation", LCScreenGroup(screenNumber))
