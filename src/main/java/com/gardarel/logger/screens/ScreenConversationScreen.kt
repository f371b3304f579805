/*
 * Singleton screen named "conversation", placed in MessagesScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenConversationScreen: Screen("conversation", MessagesScreenGroup)
