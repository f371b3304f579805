package com.gardarel.logger.screens

object ScreenPayoutHistory: Screen("payout history", EarningsScreenGroup)
