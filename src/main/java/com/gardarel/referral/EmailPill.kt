/*
 * Holds an address and a validity flag derived from it unless passed.
 */
package com.gardarel.referral

import com.gardarel.utils.isValidEmail

data class EmailPill(
    val email: String,
    val isValid: Boolean = email.isValidEmail()
)
