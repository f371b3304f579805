/*
 * How-it-works invite screen, with only the group carrying the program version.
 */
package io

data class ScreenInviteHowItWorks(val programVersion: String) : Screen(
    screenName = "how it works",
    screenGroup = InviteScreenGroup(programVersion = programVersion)
)
