/*
 * Screen states for email confirmation, where the single variant carries a message and both users.
 */
package com.gardarel.android.ui.emailconfirmation

import com.gardarel.models.User

sealed class EmailConfirmationState {
    data class DifferentAccountVerified(
        val successMessage: String,
        val loggedInUser: User,
        val verifiedUser: User,
    ) : EmailConfirmationState()
}
