/*
 * Singleton Screen with text "reservations with other user", filed under MessagesScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenReservationsWithOtherUser: Screen("reservations with other user", MessagesScreenGroup)
