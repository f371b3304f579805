/*
 * Sends analytics calls to a list of loggers, first validating each event or screen view and
 * adding platform, source and impersonation properties to it. Plain events go only to the Firebase
 * loggers, while trackEventWithOptions sends to every logger and can leave out the source
 * properties. Screen tracking and setSourceComponent share one ScreenEntry: a component label set
 * before a screen view is sent as a source property, then cleared once that view is logged.
 * Validation failures go through logError, and they are thrown only when throwOnError is set.
 */
package app.analytics

import app.analytics.events.ScreenTrackingEvent
import app.analytics2.AnalyticsLogger
import app.analytics2.FirebaseEventLogger
import app.analytics2.RudderEventLogger
import app.models.ListingFormState
import app.review.UserPreferences
import app.validation.EventValidator
import app.validation.IdentifierPattern
import com.gardarel.repositories.network.analytics.ClientSideEvent
import io.Screen
import io.ScreenEntry

class AnalyticsTracker(
    private val measurement: EventValidator,
    private val propertyValidator: IdentifierPattern,
    private val loggerProviders: List<AnalyticsLogger>,
    private val throwOnError: Boolean,
    private val prefs: UserPreferences,
    private val buildConfig: ListingFormState
) : Logger {
    /**
     * Remembers the last logged screen and any pending component label; read by sourceProperties
     * and by the duplicate check in trackScreen.
     */
    private val screenSource = ScreenEntry()
    /**
     * Built once at construction, so later changes to buildConfig.name are not picked up.
     */
    private val commonProperties = mapOf(
        "platform" to "android",
        "platformVersion" to buildConfig.name
    )

    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        dispatchEvent(
            analyticsEvent,
            loggerProviders.filterIsInstance<FirebaseEventLogger>(),
            true
        )
    }

    override fun trackEventWithOptions(analyticsEvent: AnalyticsEvent, destSources: Boolean) {
        dispatchEvent(analyticsEvent, loggerProviders, destSources)
    }

    override val anonymousId: String
        get() {
            // Only the first Rudder logger is consulted; with none the result is an empty string,
            // and a missing trait turns into the text "null" through toString.
            val rudderLogger = loggerProviders.filterIsInstance<RudderEventLogger>().firstOrNull()
            return rudderLogger?.let { it.client.rudderContext.traits["anonymousId"].toString() } ?: ""
        }

    override fun trackClientEvent(event: ClientSideEvent) {
        // Client-side events skip validation, common and source properties; only impersonation
        // properties are added, and these replace event properties that have the same key.
        loggerProviders.filterIsInstance<FirebaseEventLogger>().forEach { logger ->
            val properties = (event.eventProperties ?: emptyMap()) + impersonationProperties
            logger.logEvent(event.eventName, properties)
        }
    }

    override fun createScreenTracer(screenName: String): ScreenTracer = ScreenTracer(screenName)

    override fun trackScreen(screen: Screen) = with(ScreenTrackingEvent(screen)) {
        // Ignore events that are already tracked, unless we have a source label set
        if (screen == screenSource.screen && screenSource.label == null) {
            return@with
        }

        val destinationProperties = commonProperties + sourceProperties + impersonationProperties
        val validationError = measurement.findValidationErrors(this, destinationProperties)
        if (validationError.isNotEmpty()) {
            reportValidationErrors(this, validationError)
            return@with
        }
        // Destination properties replace same-named screen properties; unlike dispatchEvent,
        // null-valued event properties are passed on here.
        val screenParams = LinkedHashMap(properties + destinationProperties)
        loggerProviders.forEach { it.logScreenView(fullName, screenParams) }

        // Reset the source for the next screen
        with(screenSource) {
            // Reached only after a successful log, so a failed validation keeps the earlier screen
            // and label for the next attempt.
            this.screen = screen
            label = null
        }
    }

    override fun setDeviceToken(deviceToken: String) {
        loggerProviders.forEach { it.setPushToken(deviceToken) }
    }

    override fun logDebug(debugMessage: String) {
        loggerProviders.forEach { it.logDebug(debugMessage) }
    }

    override fun logError(errorMessage: String) {
        loggerProviders.forEach { it.logError(errorMessage) }
    }

    override fun flush() {
        loggerProviders.forEach { it.flush() }
    }

    override fun setSourceComponent(component: String) {
        screenSource.label = component
    }

    override fun setUserId(id: Int) {
        loggerProviders.forEach { it.setUserId(id) }
    }

    override fun reset() {
        loggerProviders.forEach { it.resetUser() }
    }

    override fun setUserProperty(propertyKey: String, value: String?) {
        val validationErrors = ArrayList<Error>()
        // Only the key is checked, and it must match the whole pattern; the value is passed on
        // unchecked.
        if (!propertyValidator.identifierPattern.value.matcher(propertyKey).matches()) {
            validationErrors.add(
                Error("'$propertyKey' is an invalid user property key for analytics. Refer UserPropertyValidator.kt")
            )
        }
        if (validationErrors.isNotEmpty()) {
            val messages = validationErrors.mapIndexed { index, error -> "${index + 1}. ${error.message}" }
            val exception = IllegalArgumentException(
                "${validationErrors.size} validation error(s) found while setting user property `$propertyKey`:\n" +
                    messages.joinToString(separator = "\n")
            )
            // Logged before any throw, so the loggers still receive the message when throwOnError
            // lets the exception escape.
            logException(exception)
            if (throwOnError) {
                throw exception
            }
        } else {
            loggerProviders.forEach { it.setUserProperty(propertyKey, value) }
        }
    }

    override fun logException(exception: Exception) {
        // Sends the message to every logger's logError; a null message becomes an empty string.
        logError(exception.message ?: "")
    }

    private val impersonationProperties: Map<String, String>
        get() = when (prefs.getImpersonatedUserId()) {
            null -> mapOf("impersonated" to "false")
            else -> mapOf(
                "impersonated" to "true",
                "impersonatorId" to prefs.prefs
                    .getInt("user-id", 0).toString()
            )
        }

    private val sourceProperties: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            screenSource.screen?.screenName?.let { put("sourceScreen", it) }
            screenSource.label?.let { put("sourceComponent", it) }
        }

    private fun dispatchEvent(
        event: AnalyticsEvent,
        destinations: List<AnalyticsLogger>,
        destSources: Boolean
    ) {
        val sourceProps = if (destSources) sourceProperties else emptyMap()
        val destinationProperties = commonProperties + sourceProps + impersonationProperties
        val validationError = measurement.findValidationErrors(event, destinationProperties)
        if (validationError.isNotEmpty()) {
            reportValidationErrors(event, validationError)
            return
        }
        // Destination properties win on key clashes; for example, an event property "platform"
        // becomes "android".
        // Event properties with a null value are left out.
        val params = event.properties.mapNotNull { (key, value) -> value?.let { key to it } }.toMap() + destinationProperties
        destinations.forEach { it.logEvent(event.fullName, params) }
    }

    /**
     * Two errors give a header such as "2 validation error(s) found for `X Y` analytics event:",
     * followed by lines "1. ..." and "2. ...".
     */
    private fun reportValidationErrors(event: AnalyticsEvent, validationErrors: ArrayList<Error>) {
        val errorCount = validationErrors.size
        val eventName = event.fullName
        val genericErrorMsg = buildString {
            appendLine("$errorCount validation error(s) found for `$eventName` analytics event:")
            val messages = validationErrors.mapIndexed { index, error -> "${index + 1}. ${error.message}" }
            append(messages.joinToString(separator = "\n"))
        }
        val exception = IllegalArgumentException(genericErrorMsg)
        logException(exception)
        if (throwOnError) {
            throw exception
        }
    }
}
