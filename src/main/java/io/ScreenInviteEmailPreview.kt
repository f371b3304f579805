/*
 * Email preview screen in the invite group; it adds no properties of its own.
 */
package io

data class ScreenInviteEmailPreview(
    val programVersion: String,
): Screen(
    screenName = "email preview",
    screenGroup = InviteScreenGroup(programVersion = programVersion),
)
