package com.gardarel.logger.screens

object ScreenMessagesTab: Screen("messages", MessagesScreenGroup)
