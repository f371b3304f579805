package app.models

enum class ListingReviewStatus {
    Published,
    Archived,
    Draft,
    None,
    ReviewPending,
    ReviewRejected
}
