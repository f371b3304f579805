package app.analytics

/**
 * The category of an analytics event; its name is the verb that starts the event's full name.
 */
class AnalyticsCategory(val name: String)
