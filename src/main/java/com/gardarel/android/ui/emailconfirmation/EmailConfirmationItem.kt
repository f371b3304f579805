/*
 * Sealed item type whose only case holds a message plus the logged-in and verified users.
 */
package com.gardarel.android.ui.emailconfirmation

import com.gardarel.models.User

sealed class EmailConfirmationItem {
  data class DifferentAccountVerified(
    val successMessage: String,
    val loggedInUser: User,
    val verifiedUser: User,
  ) : EmailConfirmationItem()
}
