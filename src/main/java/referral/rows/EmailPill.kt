/*
 * Holds one invite address; validity defaults to isValidEmail of it.
 */
package referral.rows

import animation.isValidEmail

data class EmailPill(val email: String, val isValid: Boolean = email.isValidEmail())
