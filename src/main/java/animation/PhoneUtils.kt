/*
 * Input checks and formatting for phone numbers, emails, passwords and digit codes; formatPhone
 * first normalizes its input through toTenDigitPhone and then formats it.
 */
package animation

import android.util.Patterns
import java.util.regex.Pattern

fun hasNoDigits(phone: String?): Boolean {
    // Null or blank input gives false; otherwise the result is true only when no character is a
    // digit.
    if (phone == null || phone.isBlank()) return false
    val nonNumeric = Pattern.compile("[^\\d]*")
    val m = nonNumeric.matcher(phone)
    return m.matches()
}

fun String.isValidEmail(): Boolean {
    return isBlank() == false && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun hasMinLength8(password: String?): Boolean {
    return if (password == null || password.isBlank()) false else password.length >= 8
}

fun String.isTenDigits(): Boolean {
    return isBlank() == false && Pattern.compile("[0-9]{10}").matcher(this).matches()
}

fun isFiveDigits(input: String?): Boolean {
    return if (input == null || input.isBlank()) false else Pattern.compile("\\d{5}").matcher(input).matches()
}

fun String?.toTenDigitPhone(): String? {
    if (this?.length == 10) return this
    // Example: "15551234567" has 11 characters and a leading 1, so it becomes "5551234567"; any
    // other length gives null.
    return if (this?.length == 11 && this.startsWith("1")) substring(1) else null
}

fun String?.formatPhone(international: Boolean): String? {
    val maybeTenDigit = toTenDigitPhone()
    return when {
        maybeTenDigit != null -> {
            if (international) {
                "+1 ${maybeTenDigit.slice(0..2)}-${maybeTenDigit.slice(3..5)}-${maybeTenDigit.slice(6..9)}"
            } else {
                val a = maybeTenDigit.substring(0, 3)
                val b = maybeTenDigit.substring(3, 6)
                val c = maybeTenDigit.substring(6)
                "($a)\u00A0$b-$c"
            }
        }
        else -> this
    }
}
