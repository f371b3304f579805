package reviews

import com.gardarel.repositories.network.review.ReviewRepository

// Resumes loading reviews for listings
suspend fun ReviewRepository.resumeReviewsForListings() =
    getReviewsForListings(
        listingIds = null,
        appendingPage = false
    )
