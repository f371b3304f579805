/*
 * Singleton screen named "host cancel reservation", placed in ListingsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenHostCancelReservation: Screen("host cancel reservation", ListingsScreenGroup)
