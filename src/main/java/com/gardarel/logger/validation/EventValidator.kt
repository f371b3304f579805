/*
 * Collects verb, noun and property errors for one analytics event into a single list, returning an
 * empty list when all checks pass. The event's properties and the additional properties go through
 * the same key validator separately.
 */
package com.gardarel.logger.validation

import com.gardarel.logger.AnalyticsEvent

/**
 * Best-effort reporting of event validation errors to help developers while development
 */

class EventValidator constructor(
        private val verbValidator: VerbValidator,
        private val nounValidator: NounValidator,
        private val propertyValidator: EventPropertyValidator
) {

    /**
     * Errors come out in call order: verb, noun, event properties, then additional properties.
     */
    fun findValidationErrors(
      analyticsEvent: AnalyticsEvent, additionalProperties: Map<String, String>): List<Error> {
        val validationErrors = mutableListOf<Error>()

        validationErrors.addAll(verbValidator.findValidationErrors(analyticsEvent.verbText))
        validationErrors.addAll(nounValidator.findValidationErrors(analyticsEvent.nounText))
        validationErrors.addAll(propertyValidator.findValidationErrors(analyticsEvent.properties))
        // A bad key present in both maps is reported twice, once per map.
        validationErrors.addAll(propertyValidator.findValidationErrors(additionalProperties))

        return validationErrors
    }

}
