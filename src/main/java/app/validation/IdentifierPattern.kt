package app.validation

import java.util.regex.Pattern

/**
 * Uppercase is allowed after the first letter; a single letter like "a" never matches.
 */
class IdentifierPattern {
    // Starts with a lowercase letter, ends with a letter or digit, single spaces allowed in between.
    val identifierPattern: Lazy<Pattern> =
        lazy { Pattern.compile("^[a-z]( ?[a-zA-Z\\d])+$") }
}
