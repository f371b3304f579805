/*
 * Singleton screen named "earning estimation calculator", placed in EarningsScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenEarningEstimationCalculator: Screen("earning estimation calculator", EarningsScreenGroup)
