package tracking

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories

/** An event for the app's analytics tracker (`Logger`). */
sealed class TrackingEvent(noun: String, vararg properties: Pair<String, String?>) :
    AnalyticsEvent(EventCategories.Interaction, noun, *properties) {

    /** The user acted on [noun] on [screen]; [value] is what they entered. */
    class Action(noun: String, screen: String?, value: String?) :
        TrackingEvent(noun, "screen" to screen, "value" to value)
}
