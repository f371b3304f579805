package app.validation

import java.util.regex.Pattern

/**
 * Compiled lazily on first access; the lookbehind tests only the word's final letters.
 */
class ActionWordRules {
    val actions = setOf("proceed", "open")
    // A lowercase word that does not end in "ed", "ing" or "en".
    val suffixPattern: Lazy<Pattern> = lazy { Pattern.compile("^[a-z]+(?<!ed|ing|en)$") }
}
