/*
 * Singleton Screen with text "selected protection plan info", filed under RentalsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenSelectedProtectionPlan: Screen("selected protection plan info", RentalsScreenGroup)
