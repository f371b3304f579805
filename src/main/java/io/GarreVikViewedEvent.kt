package io

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories

/**
 * The host-education video list was shown; inLcf tells whether it was opened from listing creation.
 */
data class GarreVikViewedEvent(val inLcf: Boolean) :
    AnalyticsEvent(EventCategories.Screen, "host education videos", "isInLCF" to inLcf.toString())
