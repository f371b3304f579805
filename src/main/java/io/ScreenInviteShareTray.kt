/*
 * Share tray invite screen; programVersion falls back to its default when it is left out.
 */
package io

data class ScreenInviteShareTray(val programVersion: String = "202307") : Screen(
    screenName = "share tray",
    screenGroup = InviteScreenGroup(programVersion = programVersion)
)
