/*
 * Groups invite screens under the name "invite", tagged with a program version.
 */
package io

data class InviteScreenGroup(val programVersion: String): ScreenGroup("invite", "programVersion" to programVersion)
