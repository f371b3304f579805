/*
 * Singleton screen named "connect bank account", placed in EarningsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenConnectBankAccount: Screen("connect bank account", EarningsScreenGroup)
