/*
 * Common contract for analytics backends: events and screen views take string property maps that
 * default to empty, plus calls for errors, debug messages, identity and flushing.
 */
package com.gardarel.logger.providers

interface LoggerProvider {
    fun logEvent(eventName: String, properties: Map<String, String> = emptyMap())
    fun logScreenView(screenViewEventName: String, properties: Map<String, String> = emptyMap())
    fun logError(errorMessage: String)
    fun logDebug(debugMessage: String)
    fun associateId(userId: Int)
    /**
     * Does nothing by default, so backends without push tokens need not override it.
     */
    fun putDeviceToken(registrationId: String) {}
    fun setUserProperty(propertyKey: String, value: String?)
    fun clearUserData()
    fun flush()
    object LogLevel {
        const val ERROR = "ERROR"
        const val FATAL = "FATAL"
        const val WARN = "WARN"
        const val DEBUG = "DEBUG"
        const val INFO = "INFO"
    }
}
