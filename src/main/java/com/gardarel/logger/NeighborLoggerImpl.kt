/*
 * Fans each logging call out to every configured provider after checking events and user property
 * keys with validators. Events carry a fixed platform property and, when asked, the last recorded
 * screen and current source component; logScreenView reads that same state and then records the
 * new screen, which later source info and getSourceScreenName reflect. Validation failures go
 * through logError to all providers and, in debug builds, are also thrown as
 * IllegalArgumentException.
 */
package com.gardarel.logger

import com.gardarel.logger.events.ScreenViewEvent
import com.gardarel.logger.providers.FirebaseLoggerProvider
import com.gardarel.logger.providers.LoggerProvider
import com.gardarel.logger.screens.Screen
import com.gardarel.logger.screens.SourceScreenHelper
import com.gardarel.logger.validation.EventValidator
import com.gardarel.logger.validation.UserPropertyValidator

class NeighborLoggerImpl(
    private val eventValidator: EventValidator,
    private val userPropertyValidator: UserPropertyValidator,
    private val loggerProviders: List<@JvmSuppressWildcards LoggerProvider>,
    private val isDebug: Boolean
) : NeighborLogger {

    /**
     * Holds the last recorded screen and the source component; this class changes them only
     * through onNewScreenViewRecorded and setSourceComponent.
     */
    private val sourceScreenHelper: SourceScreenHelper = SourceScreenHelper()
    /**
     * Added to every event and screen view, and it overrides an event property of the same key
     * because of the merge order below.
     */
    private val defaultProperties: Map<String, String> = mapOf("platform" to "android")

    override fun logEvent(analyticsEvent: AnalyticsEvent, includeSourceInfo: Boolean) {
        logEventToSpecifiedProviders(
            analyticsEvent,
            loggerProviders,
            includeSourceInfo
        )
    }

    /**
     * Sends only to providers that are FirebaseLoggerProvider instances and always adds source
     * info; with none configured, the event is still validated but reaches no provider.
     */
    override fun logFirebaseOnlyEvent(analyticsEvent: AnalyticsEvent) {
        logEventToSpecifiedProviders(
            analyticsEvent,
            loggerProviders.filterIsInstance<FirebaseLoggerProvider>(),
            true
        )
    }

    private fun logEventToSpecifiedProviders(
        analyticsEvent: AnalyticsEvent,
        providers: List<LoggerProvider>,
        includeSourceInfo: Boolean
    ) {
        val sourceInfoMap =
            if (includeSourceInfo) {
                getSourceInfoMap()
            } else {
                emptyMap()
            }
        // The right-hand map wins on a key clash, so a source key would replace a default with the
        // same name.
        val mergedDefaults = defaultProperties + sourceInfoMap
        // The event is validated together with the defaults it will carry, so no provider receives
        // it unless the check passes.
        val errors = eventValidator.findValidationErrors(analyticsEvent, mergedDefaults)
        if (errors.isNotEmpty()) {
            onValidationErrorsDetected(analyticsEvent, errors)
        } else {
            // Defaults sit on the right and overwrite same-key event properties, e.g. an event
            // with platform=ios is sent with platform=android.
            val eventsWithDefaults = analyticsEvent.properties + mergedDefaults
            providers.forEach { provider ->
                provider.logEvent(analyticsEvent.eventName, eventsWithDefaults)
            }
        }
    }

    private fun getSourceInfoMap(): Map<String, String> {
        // Keys are put only for non-null values, so with no screen and no component the result is
        // empty.
        return mutableMapOf<String, String>().apply {
            val sourceScreen = sourceScreenHelper.sourceScreen
            sourceScreen?.screenName?.let { sourceScreenName ->
                put("sourceScreen", sourceScreenName)
            }
            val sourceComponent = sourceScreenHelper.sourceComponent
            sourceComponent?.let {
                put("sourceComponent", it)
            }
        }
    }

    /**
     * A repeat of the last recorded screen is skipped unless a source component is set, so two
     * views of one screen with no component log once. Source info here still describes the
     * previous screen, and the new screen is recorded only after a successful send, so a
     * validation failure leaves the state unchanged.
     */
    override fun logScreenView(screen: Screen) {
        val screenViewEvent = ScreenViewEvent(screen)
        val sourceScreen = sourceScreenHelper.sourceScreen
        val sourceComponent = sourceScreenHelper.sourceComponent

        // Only log if this screen is different than the last one
        // or if the user loaded this screen from a source component
        if (screen != sourceScreen || sourceComponent != null) {
            val defaultsWithSourceInfo = defaultProperties + getSourceInfoMap()
            val errors = eventValidator.findValidationErrors(screenViewEvent, defaultsWithSourceInfo)

            if (errors.isNotEmpty()) {
                onValidationErrorsDetected(screenViewEvent, errors)
            } else {
                val eventsWithDefaults = screenViewEvent.properties + defaultsWithSourceInfo
                loggerProviders.forEach { provider ->
                    provider.logScreenView(screenViewEvent.eventName, eventsWithDefaults)
                }
                sourceScreenHelper.onNewScreenViewRecorded(screen)
            }
        }
    }

    /**
     * Lists the errors under a header, numbered from 1, logs that text as an error to all
     * providers, and throws only when isDebug is true; otherwise the event is dropped without
     * being sent.
     */
    private fun onValidationErrorsDetected(
        analyticsEvent: AnalyticsEvent,
        validationErrors: List<Error>
    ) {
        val validationErrorsFormatted = buildString {
            appendLine(
                "${validationErrors.size} validation error(s) found for " +
                    "`${analyticsEvent.eventName}` analytics event:"
            )
            validationErrors.mapIndexed { index, error ->
                "${index + 1}. ${error.message}"
            }.joinTo(this, separator = "\n")
        }
        val failedDeliverException = IllegalArgumentException(validationErrorsFormatted)
        logError(failedDeliverException)
        if (isDebug) {
            throw failedDeliverException
        }
    }

    override fun logError(exception: Exception) {
        // A null message is forwarded as an empty string.
        logError(exception.message ?: "")
    }

    override fun logError(errorMessage: String) {
        loggerProviders.forEach { provider ->
            provider.logError(errorMessage)
        }
    }

    override fun logDebug(debugMessage: String) {
        loggerProviders.forEach { provider ->
            provider.logDebug(debugMessage)
        }
    }

    override fun associateId(userId: Int) {
        loggerProviders.forEach { provider ->
            provider.associateId(userId)
        }
    }

    override fun setUserProperty(propertyKey: String, value: String?) {
        // Only the key is validated; the value, null included, reaches providers unchanged.
        val errors = userPropertyValidator.findValidationErrors(propertyKey)
        if (errors.isNotEmpty()) {
            onUserPropertyValidationErrorsDetected(propertyKey, value, errors)
        } else {
            loggerProviders.forEach { provider ->
                provider.setUserProperty(propertyKey, value)
            }
        }
    }

    /**
     * Reports like onValidationErrorsDetected, but names the property key in the header and drops
     * the setting instead of an event.
     */
    private fun onUserPropertyValidationErrorsDetected(
        propertyKey: String,
        value: String?,
        validationErrors: List<Error>
    ) {
        val validationErrorsFormatted = buildString {
            appendLine(
                "${validationErrors.size} validation error(s) found while setting user property " +
                    "`$propertyKey`:"
            )
            validationErrors.mapIndexed { index, error ->
                "${index + 1}. ${error.message}"
            }.joinTo(this, separator = "\n")
        }
        val failedDeliverException = IllegalArgumentException(validationErrorsFormatted)
        logError(failedDeliverException)
        if (isDebug) {
            throw failedDeliverException
        }
    }

    override fun setSourceComponent(sourceComponent: String?) {
        sourceScreenHelper.sourceComponent = sourceComponent
    }

    override fun clearUserData() {
        loggerProviders.forEach { provider ->
            provider.clearUserData()
        }
    }

    override fun putDeviceToken(deviceToken: String) {
        loggerProviders.forEach { provider ->
            provider.putDeviceToken(deviceToken)
        }
    }

    override fun flush() {
        loggerProviders.forEach { provider ->
            provider.flush()
        }
    }

    override fun getSourceScreenName(): String? {
        // Null when the helper holds no screen; otherwise joins the group name and screen name
        // with " > ", e.g. "Home > Feed".
        val tappedScreen = sourceScreenHelper.sourceScreen ?: return null
        return tappedScreen.screenGroup.screenGroupName + " > " + tappedScreen.screenName
    }
}
