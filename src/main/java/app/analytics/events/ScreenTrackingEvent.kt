package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories
import io.ListingDetailGroup
import io.Screen

class ScreenTrackingEvent(screen: Screen) : AnalyticsEvent(EventCategories.Screen, "a ${screen.screenGroup.title} screen") {

    /**
     * Map plus keeps the right-hand value on duplicate keys. Group details override screen
     * properties, and "screen" is always screenName.
     */
    private val params = screen.properties + screen.screenGroup.details + mapOf("screen" to screen.screenName)
    override val properties: Map<String, String>
        get() = params

    companion object {
        // Event for the one tap message screen, built when the class is first loaded
        val oneTapMessage = ScreenTrackingEvent(OneTapMessageScreen)
    }

    object OneTapMessageScreen : Screen(
        "one tap message",
        ListingDetailGroup.instance
    )
}
