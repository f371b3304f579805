/*
 * Describes an analytics event whose name is its verb text, a space, then its noun text, plus
 * string properties.
 */
package com.gardarel.logger

open class AnalyticsEvent(
    private val eventVerb: EventVerb,
    private val eventNoun: String,
    vararg eventProperties: Pair<String, String>
) {

    open val verbText by lazy {
        eventVerb.verbText
    }

    open val nounText: String by lazy {
        eventNoun
    }

    open val eventName by lazy {
        "$verbText $nounText"
    }

    /**
     * Duplicate keys among eventProperties keep the last pair's value.
     */
    open var properties: Map<String, String> = mapOf<String, String>(*eventProperties)
}
