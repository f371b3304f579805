/*
 * Singleton screen named "invite", placed in InviteScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenInvite: Screen("invite", InviteScreenGroup)
