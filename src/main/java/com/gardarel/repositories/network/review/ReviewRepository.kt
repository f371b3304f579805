/*
 * Wraps the review API for the app: each call's response goes through toResultWithDefaults and
 * comes back as a Resource. Reads of renter, listing and host review lists pass through the
 * CacheManager under string keys built from an id. A successful review post evicts the renter and
 * listing keys so that later reads fetch again. The session supplies the current user id for
 * requests and cache keys, and it stores the review-prompt flag.
 */
package com.gardarel.repositories.network.review

import app.links.mapResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.toResultWithDefaults
import com.gardarel.models.Review
import com.gardarel.repositories.HAS_SEEN_APP_REVIEW_PROMPT
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import okhttp3.ResponseBody
import reviews.ReviewApi
import java.util.concurrent.TimeUnit

/**
 * The session is read for the user id on each call, so the keys and requests follow whoever is
 * signed in at call time.
 */
class ReviewRepository internal constructor(
    private val session: UserPreferences,
    private val api: ReviewApi,
    val cache: CacheManager
) {

    /** Marks that the user was asked to review the app in the store. */
    fun markUserAsReviewPrompted() = session.saveBoolean(HAS_SEEN_APP_REVIEW_PROMPT, true)

    suspend fun createReview(listingId: Int, level: Int, body: String): Resource<Review> =
        toResultWithDefaults(
            api.postListingReview(
                listingId,
                ReviewRequest(body, level)
            )
        ).also {
            // Eviction runs only on Success, so a failed post leaves every cached list in place.
            if (it is Success) {
                // also remove from cache
                cache.removeByKey("ReviewsByRenterId${session.getUserId()}")
                cache.removeByKey("PendingOrPublishedReviewsByRenterId${session.getUserId()}")
                // This key has to match the one built in getPublishedAndPendingReviewsForListing.
                // For listing 42, both give "getPendingOrPublishedReviewsByListingId42".
                cache.removeByKey("getPendingOrPublishedReviewsByListingId$listingId")
                cache.removeByKey("getReviewsByListingId$listingId")
            }
        }

    /**
     * Works like createReview, but the caller builds the ReviewRequest and the same four keys are
     * evicted on success.
     */
    suspend fun postReview(listingId: Int, reviewRequest: ReviewRequest): Resource<Review> =
        toResultWithDefaults(
            api.postListingReview(
                listingId, reviewRequest
            )
        ).also {
            if (it is Success) {
                cache.removeByKey("ReviewsByRenterId${session.getUserId()}")
                cache.removeByKey("PendingOrPublishedReviewsByRenterId${session.getUserId()}")
                cache.removeByKey("getPendingOrPublishedReviewsByListingId$listingId")
                cache.removeByKey("getReviewsByListingId$listingId")
            }
        }

    /**
     * A null listingId or tripId is passed to the API unchanged, next to the session's user id.
     */
    suspend fun getAvailableReviewPrompt(
        listingId: Int?,
        tripId: String?
    ): Resource<AvailableReviewRequestPromptResponse> = toResultWithDefaults(
        api.getAvailableReviewPrompts(
            session.getUserId(), listingId, tripId
        )
    )

    suspend fun getPendingAndPublishedReviewsByRenter(
        renterId: Int,
        forceRefresh: Boolean
    ): Resource<List<Review>> {
        // The session-based eviction in createReview clears this entry only when renterId is the
        // signed-in user's id.
        val cacheKey = "PendingOrPublishedReviewsByRenterId$renterId"
        val timeCache = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        // A persistent cache bypasses the cache entirely, and forceRefresh skips the stored copy.
        val apiResponse = cache.asyncCache(
            { api.getRenterReviews(renterId, PENDING_AND_PUBLISHED_REVIEWS) },
            cacheKey,
            forceRefresh,
            timeCache
        )

        // Deleted reviews stay in the cached copy and are filtered out on every read, including
        // reads served from the cache.
        return toResultWithDefaults(apiResponse)
            .mapResource { it.filterNot { review -> review.deleted } }
    }

    suspend fun getPostedReviewsForHost(
        listingId: Int?,
        tripId: String?
    ): Resource<PostedReviewsForHostResponse> {
        return toResultWithDefaults(
            api.getPostedReviewsForHost(
                session.getUserId(),
                listingId, tripId, true
            )
        )
    }

    /**
     * No strategy is given here, so asyncCache uses its own default.
     */
    suspend fun getPublishedAndPendingReviewsForListing(
        listingId: Int,
        forceRefresh: Boolean
    ): Resource<List<Review>> = toResultWithDefaults(
        cache.asyncCache(
            { api.getListingReviews(listingId, PENDING_AND_PUBLISHED_REVIEWS) },
            "getPendingOrPublishedReviewsByListingId$listingId",
            forceRefresh = forceRefresh
        )
    )

    suspend fun getReviewsForHost(
        hostId: Int,
        forceRefresh: Boolean
    ): Resource<List<Review>> = toResultWithDefaults(
        cache.asyncCache(
            { api.getHostReviews(hostId) },
            "ReviewsForhostId$hostId",
            forceRefresh = forceRefresh
        )
    )

    suspend fun getReviewsForListings(
        listingIds: ArrayList<Int>,
        forceRefresh: Boolean
    ): Resource<List<Review>> {
        // Duplicates are dropped but the order is kept. [3,1,3] becomes "3,1" with the key
        // "ReviewsForListingIds3,1", while [1,3] gives a different key.
        val stringListingIds = listingIds.distinct().joinToString(",")
        return toResultWithDefaults(
            cache.asyncCache(
                { api.getListingsReviews(stringListingIds) },
                "ReviewsForListingIds$stringListingIds",
                forceRefresh = forceRefresh
            )
        )
    }

    /**
     * Returns the raw ResponseBody from api.dismissReviewPrompt for this trip.
     */
    suspend fun getReviewSummary(tripId: Int): Resource<ResponseBody> = toResultWithDefaults(
        api.dismissReviewPrompt(
            tripId
        )
    )

    suspend fun getReviewRequestPrompt(tripId: Int): Resource<ReviewRequestPromptResponse> =
        toResultWithDefaults(
            api.sendPromptMessage(tripId)
        )

    suspend fun shouldPromptForReview(listingId: Int): Resource<ShouldPromptForReview> =
        toResultWithDefaults(
            api.shouldPromptForReview(listingId)
        )

    companion object {

        // A comma-separated status filter sent to both the renter and the listing review
        // endpoints.
        private const val PENDING_AND_PUBLISHED_REVIEWS = "Pending,Published"
    }
}
