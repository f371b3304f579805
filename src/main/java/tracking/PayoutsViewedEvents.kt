package tracking

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories

/** Sent when the host's payout history list is shown. */
object PayoutHistoryViewedEvent : AnalyticsEvent(EventCategories.Screen, "payout history")

/** Sent when the host's upcoming payouts list is shown. */
object UpcomingPayoutsViewedEvent : AnalyticsEvent(EventCategories.Screen, "upcoming payouts")

/** Sent when the host's unresolved payouts list is shown. */
object UnresolvedPayoutsViewedEvent : AnalyticsEvent(EventCategories.Screen, "unresolved payouts")
