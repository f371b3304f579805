/*
 * Checks every key of an event property map and returns one Error per bad key; values are ignored
 * and nothing is thrown.
 */
package com.gardarel.logger.validation

import java.util.regex.Pattern

class EventPropertyValidator {

    private val keyPattern by lazy {
        // Lowercase first letter, then letters only: "screenName" passes, "ScreenName",
        // "screen_name" and "" fail.
        Pattern.compile("^[a-z][a-zA-Z]*$")
    }

    fun findValidationErrors(eventProperties: Map<String, String>): List<Error> {
        val validationErrors = mutableListOf<Error>()

        for ((key, _) in eventProperties) {
            if (!keyPattern.matcher(key).matches()) {
                validationErrors.add(Error("'$key' is an invalid property key for analytics. Refer PropertyValidator.kt"))
            }
        }

        return validationErrors
    }

}
