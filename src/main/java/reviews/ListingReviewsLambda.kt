package reviews

import com.gardarel.repositories.network.review.ReviewRepository

// Requests the reviews for the given listing ids
suspend fun ReviewRepository.listingReviews(listingId: String) =
    api.getListingsReviews(listingId)
