/*
 * Singleton screen named "host end reservation", placed in ListingsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenHostEndReservation: Screen("host end reservation", ListingsScreenGroup)
