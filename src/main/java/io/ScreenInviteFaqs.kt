/*
 * FAQ screen in the invite group for the given program version.
 */
package io

data class ScreenInviteFAQS(val programVersion: String) : Screen(
    screenName = "faqs",
    screenGroup = InviteScreenGroup(programVersion = programVersion)
)
