/*
 * Singleton screen named "host dashboard", placed in ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenHostDashboard: Screen("host dashboard", ProfileScreenGroup)
