package app.models

/** apiValue: the status name that the server sends and filters by (see ListingStatuses.statusByName). */
enum class ListingReviewStatus(val apiValue: String) {
    Published("Published"),
    Archived("Archived"),
    Draft("Draft"),
    None("NONE"),
    ReviewPending("Review Pending"),
    ReviewRejected("Review Rejected");

    /** What a status label shows. */
    val label: String get() = apiValue
}
