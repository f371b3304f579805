/*
 * Turns a chat message that holds a review-prompt link into the data needed to show a review card.
 * The two ids in the link are pulled out first. The rental id then leads to the reservation, the
 * reservation to its listing, and the listing's owner to the host. The renter's existing review is
 * looked up last. Every lookup is a suspend call, so this must run in a coroutine.
 */
package app.chat.helpers

import app.navigation4.SessionManager
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository

class ReviewChatMessageHelper(
    private val sessionManager: SessionManager,
    private val userRepository: UserRepository,
    private val reviewRepository: ReviewRepository,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository
) {
    /**
     * Matches text such as /dashboard/12/rentals/34?prompt_for_review=true, where group 1 is 12
     * and group 2 is 34, and the link must end on a word boundary after "true".
     */
    private val promptForReviewRegex = Regex("\\/dashboard\\/(\\d+)\\/rentals\\/(\\d+)\\?prompt_for_review=true\\b")

    data class ReviewChatMessageData(
        val host: User,
        val reservation: Reservation,
        val listing: Listing,
        val currentReview: Review?
    )

    suspend fun loadReviewChatData(message: String): ReviewChatMessageData? {
        val match = promptForReviewRegex.find(message) ?: return null

        val hostId = match.groups[1]?.value?.toIntOrNull()
        val rentalId = match.groups[2]?.value?.toIntOrNull()

        // The reservation is fetched only when the rental id parses, so a number too large for Int
        // gives null here.
        val reservation = rentalId?.let { reservationRepository.getReservation(it).data }

        // hostId is only checked for presence, because the host is later taken from the listing's
        // owner.
        if (hostId == null || reservation == null) {
            // ill-formed reservation link
            return null
        }

        // A missing listing or host ends the lookup with null, while missing reviews only leave
        // currentReview null.
        val listing = listingRepository.getListing(reservation.listingId, false).data ?: return null
        val host = userRepository.getUser(listing.userId, skipCache = false).data
        val reviews = reviewRepository.getPublishedAndPendingReviewsForListing(listing.id, true).data
        // The current review is the non-deleted one written by the reservation's renter.
        val currentReview = reviews?.find { it.userId == reservation.userId && !it.deleted }

        return host?.let { ReviewChatMessageData(it, reservation, listing, currentReview) }
    }
}
