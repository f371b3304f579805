package com.gardarel.logger.screens

/** The prompt that asks to allow notifications. */
object ScreenNotificationPermissionRational : Screen("notification permission rational", ProfileScreenGroup)
