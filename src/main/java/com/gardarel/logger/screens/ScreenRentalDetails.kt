/*
 * Singleton Screen with text "reservation detail", filed under RentalsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenRentalDetails: Screen("reservation detail", RentalsScreenGroup)
