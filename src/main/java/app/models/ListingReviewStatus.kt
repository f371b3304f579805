package app.models

/**
 * Review statuses of a listing variation, with the text the server uses for each.
 */
enum class ListingReviewStatus(val value: String) {
    Published("Published"),
    Draft("Draft"),
    ReviewPending("Review Pending"),
    ReviewRejected("Review Rejected"),
    Archived("Archived"),
}
