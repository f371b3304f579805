/*
 * Singleton screen named "eviction confirmation", placed in HostReservationScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenHREvictionConfirmation: Screen("eviction confirmation", HostReservationScreenGroup)
