/*
 * Singleton Screen with text "track invites", filed under InviteScreenGroup.
 */
package com.gardarel.logger.screens

object ScreenTrackInvites: Screen("track invites", InviteScreenGroup)
