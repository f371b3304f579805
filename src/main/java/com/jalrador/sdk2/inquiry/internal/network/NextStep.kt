package com.jalrador.sdk2.inquiry.internal.network

/**
 * The step the server asks the SDK to run next, read from the inquiry's `nextStep` by its "type".
 */
sealed class NextStep {
    abstract val name: String

    /** Photos of a government ID, one a side, in the order of [sides]. */
    data class GovernmentId(override val name: String, val idClass: String, val sides: List<String>) : NextStep()

    data class Selfie(override val name: String) : NextStep()

    data class Complete(override val name: String) : NextStep()

    /** A step of a type this SDK doesn't run. */
    data class Unknown(override val name: String = "unknown") : NextStep()
}
