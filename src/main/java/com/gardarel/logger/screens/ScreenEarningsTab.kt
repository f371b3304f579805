/*
 * Singleton screen named "earnings", placed in ProfileScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenEarningsTab: Screen("earnings", ProfileScreenGroup)
