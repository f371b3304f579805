/*
 * Shared category instances for analytics events, one per verb: start, press, view and complete.
 */
package app.analytics

object EventCategories {
    val Flow = AnalyticsCategory("start")
    val Interaction = AnalyticsCategory("press")
    val Screen = AnalyticsCategory("view")
    val Complete = AnalyticsCategory("complete")
}
