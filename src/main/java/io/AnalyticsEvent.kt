package io

import app.analytics.AnalyticsEvent as Event
import app.analytics.EventCategories

/** The analytics events that screens log by name. */
object AnalyticsEvent {
    val CHAT_MESSAGE_OPENED = Event(EventCategories.Screen, "chat message")
    val RATING_SCREEN_VIEWED = Event(EventCategories.Screen, "rating")
}
