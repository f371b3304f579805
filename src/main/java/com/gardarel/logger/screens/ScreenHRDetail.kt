/*
 * Singleton screen named "host reservation detail", placed in HostReservationScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenHRDetail: Screen("host reservation detail", HostReservationScreenGroup)
