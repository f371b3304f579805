/*
 * Singleton Screen with text "rental cancel", filed under RentalsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenRentalCancel: Screen("rental cancel", RentalsScreenGroup)
