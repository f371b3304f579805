package app.validation

import java.util.regex.Pattern

/**
 * Compiled on first access; "a b" matches, but "a  b" and "A" do not.
 */
class LowercaseWordPattern {
    // One or more lowercase words separated by single spaces.
    val lowercaseWordPattern: Lazy<Pattern> =
        lazy { Pattern.compile("^[a-z]+( [a-z]+)*$") }
}
