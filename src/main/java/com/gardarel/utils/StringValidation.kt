/*
 * Validates form input with whole-string regex and length checks, and converts strings to a date
 * or a formatted phone number. to10DigitPhone normalises a number, and toFormattedPhone builds on
 * it.
 */
package com.gardarel.utils

import androidx.core.util.PatternsCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun String.isValidEmail(): Boolean {
    return isNotBlank() && PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidPhone(): Boolean {
    // matches() must consume the whole string, so only exactly ten ASCII digits pass;
    // "555-123-4567" fails.
    return isNotBlank() && Pattern.compile("[0-9]{10}").matcher(this).matches()
}

fun String?.isValidPostalCode(): Boolean {
    return this != null && isNotBlank() && Pattern.compile("\\d{5}").matcher(this).matches()
}

fun String?.isValidCityName(): Boolean {
    // Accepts any non-blank text with no digit in it.
    return this != null && isNotBlank() && Pattern.compile("[^\\d]*").matcher(this).matches()
}

fun String?.isValidPassword(): Boolean {
    return this != null && isNotBlank() && this.length >= 8
}

fun String.isValidName(): Boolean {
    return isNotBlank()
}

fun String.toDate(): Date? {
    // parse throws ParseException on input that does not fit the pattern; it does not return null.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).parse(this)
}

fun String?.toFormattedPhone(): String? {
    // Input that cannot be normalised, including null, is returned unchanged.
    val tenDigitPhone = to10DigitPhone() ?: return this
    with(tenDigitPhone) {
        val areaCode = substring(0, 3)
        val centralOfficeCode = substring(3, 6)
        val lineCode = substring(6)

        // Example: "15551234567" becomes "5551234567", then "(555) 123-4567". The non-breaking
        // space keeps the area code on the same line.
        return "(${areaCode})\u00a0${centralOfficeCode}-${lineCode}"
    }
}

fun String?.to10DigitPhone(): String? {
    return when {
        this?.length == 10 -> {
            this
        }
        // Only the length and the leading 1 are checked, not that the characters are digits.
        this?.length == 11 && this.startsWith("1") -> {
            this.substring(1)
        }
        else -> {
            null
        }
    }
}
