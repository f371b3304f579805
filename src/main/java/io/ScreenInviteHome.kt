/*
 * Invite home screen; the program version is held by the group, not the screen.
 */
package io

data class ScreenInviteHome(
    val programVersion: String
) : Screen(screenName = "home", screenGroup = InviteScreenGroup(programVersion = programVersion))
