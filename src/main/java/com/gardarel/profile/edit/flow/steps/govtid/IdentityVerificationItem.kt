/*
 * Two screen states: an initial one that carries a click callback, and a success screen.
 */
package com.gardarel.profile.edit.flow.steps.govtid

sealed class IdentityVerificationItem {
  data class InitialScreen(val clickAction: () -> Unit) : IdentityVerificationItem()
  object VerificationSuccessScreen : IdentityVerificationItem()
}
