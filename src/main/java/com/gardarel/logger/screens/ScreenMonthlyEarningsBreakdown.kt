package com.gardarel.logger.screens

object ScreenMonthlyEarningsBreakdown: Screen("monthly earnings breakdown", EarningsScreenGroup)
