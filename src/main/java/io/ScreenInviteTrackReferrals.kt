/*
 * Track referrals invite screen, whose version is carried by its InviteScreenGroup.
 */
package io

data class ScreenInviteTrackReferrals(val programVersion: String) : Screen(
    screenName = "track referrals",
    screenGroup = InviteScreenGroup(programVersion = programVersion)
)
