/*
 * Singleton screen named "decline confirmation", placed in HostReservationScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenHRDeclineConfirmation: Screen("decline confirmation", HostReservationScreenGroup)
