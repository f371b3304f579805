/*
 * Contract for starting a session from an id, checking whether one is active, and ending it.
 */
package session.reporting

interface SessionReporter {

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }

    data class SessionDetails(
        val sessionId: String,
    )

    fun isActive(): Boolean

    fun startSession(request: SessionDetails)

    fun endSession()
}
