/*
 * Collects every analytics naming problem in an event instead of stopping at the first one. The
 * verb, the label and each property key from the event and from the extra map are checked against
 * the three injected rule sets. Each failure adds one Error with its message.
 */
package app.validation

import app.analytics.AnalyticsEvent

/**
 * Checks an event's category (verb), label (noun) and property keys; an empty list means it passed.
 */
class EventValidator(
    private val keyRules: IdentifierPattern,
    private val nounRules: LowercaseWordPattern,
    private val verbRules: ActionWordRules
) {
    fun findValidationErrors(event: AnalyticsEvent, additionalProperties: Map<String, String>): ArrayList<Error> {
        val errors = ArrayList<Error>()
        val verb = event.categoryName
        // A verb passes if it is one of the listed actions or if it matches the suffix pattern; an
        // error is added only when both checks fail.
        if (verb !in verbRules.actions && !verbRules.suffixPattern.value.matcher(verb).matches()) {
            errors.add(Error("'$verb' is an invalid verb for analytics. Refer ActionWordRules.kt"))
        }
        if (!nounRules.lowercaseWordPattern.value.matcher(event.eventLabel).matches()) {
            errors.add(Error("'${event.eventLabel}' is an invalid noun for analytics. Refer LowercaseWordPattern.kt"))
        }
        (event.properties.keys + additionalProperties.keys).forEach { key ->
            if (!keyRules.identifierPattern.value.matcher(key).matches()) {
                // Keys come from the union of both maps' key sets, so a key in both is reported at
                // most once.
                errors.add(Error("'$key' is an invalid property key for analytics. Refer IdentifierPattern.kt"))
            }
        }
        return errors
    }
}
