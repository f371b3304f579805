package app.factory

import android.util.Log
import app.navigation4.SessionManager
import com.gardarel.models.BookingStatus
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import java.util.Date
import org.joda.time.DateTime

class ReviewPromptRequirements(
    private val sessionManager: SessionManager,
    private val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val reviewRepository: ReviewRepository,
    private val userRepository: UserRepository,
) {

    /**
     * Finds the first active reservation of the renter that starts before the cutoff and whose listing
     * has not been reviewed yet, together with its listing, host and listing metadata.
     *
     * @see ReservationRepository.getReservationsForRenter
     * @see ReviewRepository.getPendingAndPublishedReviewsByRenter
     */
    suspend fun findReviewPromptData(): ReviewPromptDialogData? {
        if (!sessionManager.isLoggedIn || sessionManager.isLoading) return null
        if (sessionManager.getPreferences() != UserRole.Renter) return null
        // Only reservations starting before this point in time are candidates.
        val cutoff = DateTime().minusDays(3)
        val renterId = sessionManager.getPendingCount()
        val reservations = reservationRepository.getReservationsForRenter(renterId, forceRefresh = false)
            .data
            .orEmpty()
            .filter { it.getState() == BookingStatus.Active && it.parseStartDate()?.before(Date(cutoff.millis)) == true }
        val reviews = reviewRepository.getPendingAndPublishedReviewsByRenter(sessionManager.getPendingCount(), false)
            .data
            .orEmpty()
            .map { it.listingId }
        val pendingTarget = reservations.firstOrNull {
            it.listingId !in reviews
        } ?: return null
        val listing = listingRepository.getListing(pendingTarget.listingId, refreshCache = false).data ?: return null
        val host = userRepository.getUser(listing.userId, skipCache = false).data ?: return null

        val metadataForDialog = listingRepository.getListingMetadata(listing.id, forceRefresh = true).data.orEmpty()

        Log.d(
            "NeighborAppTag",
            "checkReviewPromptRequirement: review prompt for the requirement"
        )

        return ReviewPromptDialogData(host, listing, pendingTarget, metadataForDialog)
    }

    /**
     * Whether the renter has a reservation in a terminal state whose listing has not been reviewed yet.
     */
    suspend fun hasUnreviewedStay(forceRefresh: Boolean): Boolean? {
        if (!sessionManager.isLoggedIn || sessionManager.getPreferences() != UserRole.Renter) {
            return null
        }

        val renterId = sessionManager.getPendingCount()
        val reservations = reservationRepository.getReservationsForRenter(renterId, forceRefresh)
            .data
            .orEmpty()
            .filter { it.isTerminalState() }
            .map { it.listingId }
            .toSet()
        val reviewed = reviewRepository.getPendingAndPublishedReviewsByRenter(sessionManager.getPendingCount(), forceRefresh)
            .data
            .orEmpty()
            .map { it.listingId }
            .toSet()

        for (id in reservations) {
            if (id !in reviewed) {
                return true
            }
        }

        return false
    }
}
