package com.gardarel.repositories.network.review

import app.links.mapResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.toResultWithDefaults
import caching.CacheExpiry
import com.google.gson.reflect.TypeToken
import com.gardarel.models.Review
import earnings.ErrorLogger
import formatting.MessageFormatter
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import logging.InfoLogger
import network.ApiResponse
import payloads.EmptyBody
import persistence.CacheRecord
import reviews.ReviewApi
import java.util.concurrent.TimeUnit

class ReviewRepository(
    private val session: UserPreferences,
    private val api: ReviewApi,
    val cache: CacheManager
) {

    suspend fun createReview(listingId: Int, level: Int, body: String): Resource<Review?> =
        toResultWithDefaults(
            api.postListingReview(
                listingId,
                ReviewRequest(body, level)
            )
        ).also {
            // Cache keys are removed only after a successful post, so a failed post leaves cached
            // lists untouched.
            if (it is Success) {
                // also remove from cache
                cache.removeByKey("ReviewsByRenterId${session.getUserId()}")
                cache.removeByKey(
                    MessageFormatter.format(
                        "PendingOrPublishedReviewsByRenterId",
                        session.getUserId()
                    )
                )
                // This key must match the one used in getPublishedAndPendingReviewsForListing, or
                // the listing list keeps showing stale data after a new review.
                cache.removeByKey("getPendingOrPublishedReviewsByListingId$listingId")
                cache.removeByKey("getReviewsByListingId$listingId")
            }
        }

    suspend fun postReview(listingId: Int, reviewRequest: ReviewRequest): Resource<Review?> =
        toResultWithDefaults(
            api.postListingReview(
                listingId, reviewRequest
            )
        ).also {
            // This clears the same keys as createReview. Keep the two lists in step.
            if (it is Success) {
                cache.removeByKey("ReviewsByRenterId${session.getUserId()}")
                cache.removeByKey(
                    MessageFormatter.format(
                        "PendingOrPublishedReviewsByRenterId",
                        session.getUserId()
                    )
                )
                cache.removeByKey("getPendingOrPublishedReviewsByListingId$listingId")
                cache.removeByKey("getReviewsByListingId$listingId")
            }
        }

    /**
     * The current session user is always sent. listingId and tripId may be null.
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
        val cacheKey = "PendingOrPublishedReviewsByRenterId$renterId"
        val timeCache = CacheStrategy.TimeCache(TimeUnit.MINUTES)
        val apiResponse: ApiResponse<List<Review>> = when {
            // A persistent cache bypasses the cache entirely here: every call goes to the API and
            // nothing is stored or read. This check comes before forceRefresh, so it wins over it.
            cache.persistent -> {
                api.getRenterReviews(
                    renterId,
                    PENDING_AND_PUBLISHED_REVIEWS
                )
            }
            forceRefresh -> {
                cache.fetchAndCache(
                    {
                        api.getRenterReviews(
                            renterId,
                            PENDING_AND_PUBLISHED_REVIEWS
                        )
                    },
                    cacheKey, persistent = false
                )
            }
            else -> {
                // a cached response is only used while it is still valid for the time cache
                val cachedResponse: ApiResponse<List<Review>>? = try {
                    // The record is read straight from the cache database so its age can be
                    // checked. A record older than the time cache counts as a miss, and the API is
                    // called.
                    cache.database.getRealm().where(CacheRecord::class.java).equalTo("key", cacheKey).findFirst()?.let { cacheRecord ->
                        if (CacheExpiry.isValid(
                                cacheRecord.timestamp,
                                timeCache.duration,
                                timeCache.timeUnit
                            )
                        ) cache.serializer.deserialize<ApiResponse<List<Review>>>(
                            cacheRecord.value,
                            object :
                                TypeToken<ApiResponse<List<Review>>>() {}.type
                        ) else null
                    }
                } catch (e: Exception) {
                    // A failed read or deserialization is logged and treated as a miss, never as
                    // an error for the caller.
                    ErrorLogger.log("Exception while reading ", cacheKey, " from CACHE", "CoroutinesCache", e)
                    null
                }

                cachedResponse
                    ?.also {
                        // if we've reached here, we have a valid cache hit
                        InfoLogger.log("Retrieved ", cacheKey, " from CACHE", "CoroutinesCache")
                    }
                    ?: cache.fetchAndCache({
                        api.getRenterReviews(
                            renterId,
                            PENDING_AND_PUBLISHED_REVIEWS
                        )
                    }, cacheKey, persistent = false)
            }
        }

        // Deleted reviews are stored in the cache and are filtered out on every return, whether
        // the list came from the cache or the network.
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
        // Duplicates are dropped but order is kept, so [3, 1, 3] gives "3,1". Since [1, 3] gives
        // "1,3", the two lists use different cache keys.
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
     * This calls the dismiss-prompt endpoint for the trip. A success carries an empty body.
     */
    suspend fun getReviewSummary(tripId: Int): Resource<EmptyBody?> = toResultWithDefaults(
        api.dismissReviewPrompt(
            tripId
        )
    )

    suspend fun getReviewRequestPrompt(tripId: Int): Resource<ReviewRequestPromptResponse?> =
        toResultWithDefaults(
            api.sendPromptMessage(tripId)
        )

    suspend fun shouldPromptForReview(listingId: Int): Resource<ShouldPromptForReview?> =
        toResultWithDefaults(
            api.shouldPromptForReview(listingId)
        )

    companion object {

        // This is the comma-separated status filter sent with the renter and listing review
        // requests.
        private const val PENDING_AND_PUBLISHED_REVIEWS = "Pending,Published"
    }
}
