/*
 * Singleton Screen with text "rental cancel reason", filed under RentalsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenRentalCancelReason : Screen("rental cancel reason", RentalsScreenGroup)
