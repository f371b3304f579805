/*
 * Fills a video list view model from two repositories in a fixed order: videos and the force-view
 * flag first, then the first listing's review status, then whether that listing has a quality
 * approval metadata key.
 */
package app.garrevik

import app.models.ListingReviewStatus
import com.gardarel.profile.garrevik.videolist.VideoListViewModel

class ReviewStatusLoader(private val viewModel: VideoListViewModel) {
    suspend fun load() {
        viewModel.videos.value = viewModel.userRepository.getOnboardingVideos().data.orEmpty()
        viewModel.forceView.value = viewModel.userRepository.getForceShowVideoEnabled()

        val firstListing = viewModel.listingRepository
            .getCurrentUserListings(false, false)
            .data
            ?.firstOrNull()
        // With no listing, the status becomes ReviewPending.
        viewModel.listingStatus.value = firstListing?.statusEnum
            ?: ListingReviewStatus.ReviewPending

        // When there is no listing, reviewed keeps its previous value.
        if (firstListing != null) {
            viewModel.reviewed.value = viewModel.listingRepository
                .getListingMetadata(firstListing.id, false)
                .data
                ?.any { it.key == "quality_review_approved_at" }
                ?: false
        }
    }
}
