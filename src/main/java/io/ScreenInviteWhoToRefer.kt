/*
 * Who-to-refer invite screen; the default programVersion applies when none is given.
 */
package io

data class ScreenInviteWhoToRefer(val programVersion: String = "202307") : Screen(
    screenName = "who to refer",
    screenGroup = InviteScreenGroup(programVersion = programVersion)
)
