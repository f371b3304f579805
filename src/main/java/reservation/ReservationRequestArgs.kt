package reservation

import com.gardarel.models.User

/**
 * What the chat hands on when a reservation is requested from an inquiry: the listing, the inquiry
 * message and its text, the user, and whether the host already approved or declined it.
 */
data class ReservationRequestArgs(
    val listingId: Int,
    val requestId: Int,
    val requestDetails: String,
    val user: User,
    val accepted: Boolean,
    val declined: Boolean
)
