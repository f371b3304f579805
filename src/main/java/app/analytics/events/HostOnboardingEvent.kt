/*
 * Defines host onboarding events that are filed under the Screen category rather than a category
 * of their own.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories

open class HostOnboardingEvent(
    name: String,
    vararg pairs: Pair<String, String>
) : AnalyticsEvent(EventCategories.Screen, name, *pairs) {

    object HostOnboardingChecklist : HostOnboardingEvent("host onboarding checklist")

    /**
     * videoId is passed through unchanged as this event's only property.
     */
    data class ViewHostOnboardingVideo(
        val videoId: String
    ) : HostOnboardingEvent("a host onboarding video", "videoId" to videoId)
}
