/*
 * Singleton Screen with text "next step", filed under RentalsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenRentalNextStep: Screen("next step", RentalsScreenGroup)
