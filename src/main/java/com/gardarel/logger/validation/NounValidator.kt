/*
 * Checks a noun text and returns a list holding one Error when it fails, otherwise an empty list.
 */
package com.gardarel.logger.validation

import java.util.regex.Pattern

class NounValidator {

    private val nounPattern by lazy {
        // Lowercase words joined by single spaces: "rental cancel" passes; "Rental", "rental
        // cancel" and "" fail.
        Pattern.compile("^[a-z]+( [a-z]+)*$")
    }

    fun findValidationErrors(nounText: String): List<Error> {
        val validationErrors = mutableListOf<Error>()

        if (!nounPattern.matcher(nounText).matches()) {
            validationErrors.add(Error("'$nounText' is an invalid noun for analytics. Refer NounValidator.kt"))
        }

        return validationErrors
    }

}
