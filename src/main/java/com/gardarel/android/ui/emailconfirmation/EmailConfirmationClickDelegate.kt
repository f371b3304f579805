/*
 * Handlers for continuing as the logged-in user or switching accounts by email.
 */
package com.gardarel.android.ui.emailconfirmation

interface EmailConfirmationClickDelegate {
  fun onContinueAsLoggedInUserClicked()
  fun onSwitchAccountClicked(email: String)
}
