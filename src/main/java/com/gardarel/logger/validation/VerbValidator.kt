/*
 * Checks a verb text and returns a one-Error list when it fails, otherwise an empty list.
 */
package com.gardarel.logger.validation

import java.util.regex.Pattern

class VerbValidator {

    /**
     * Both would fail the pattern ("open" ends in "en", "proceed" in "ed"), so they are allowed
     * explicitly.
     */
    private val manuallyVerifiedVerbs = setOf("proceed", "open")
    private val verbPattern by lazy {
        // Lowercase letters not ending in "ed", "ing" or "en": "tap" passes, "tapped" and
        // "loading" fail.
        Pattern.compile("^[a-z]+(?<!ed|ing|en)$")
    }

    fun findValidationErrors(verbText: String): List<Error> {
        val validationErrors = mutableListOf<Error>()

        if (!manuallyVerifiedVerbs.contains(verbText) && !verbPattern.matcher(verbText).matches()) {
            validationErrors.add(Error("'$verbText' is an invalid verb for analytics. Refer VerbValidator.kt"))
        }

        return validationErrors
    }

}
