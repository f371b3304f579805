/*
 * Checks one user property key and returns a one-Error list when it fails, otherwise an empty
 * list.
 */
package com.gardarel.logger.validation

import java.util.regex.Pattern

class UserPropertyValidator {

    private val keyPattern by lazy {
        // Same rule as event property keys: "userType" passes, "user_type" and "" fail.
        Pattern.compile("^[a-z][a-zA-Z]*$")
    }

    fun findValidationErrors(userPropertyKey: String): List<Error> {
        val validationErrors: MutableList<Error> = mutableListOf()

        if (!keyPattern.matcher(userPropertyKey).matches()) {
            validationErrors.add(Error("'$userPropertyKey' is an invalid user property key for analytics. Refer UserPropertyValidator.kt"))
        }

        return validationErrors
    }

}
