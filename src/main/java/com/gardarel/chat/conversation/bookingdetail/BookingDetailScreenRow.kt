/*
 * Models each row of a booking detail screen as a subclass of one sealed type, carrying
 * display-ready data such as formatted strings, Money amounts, visibility flags and click actions.
 * Most rows also expose a tag or uniqueId built from constant text or their own fields. Properties
 * declared in a class body, like these ids, are left out of the generated equals, hashCode and
 * copy. Several nested data classes are not rows; they sit inside the lists or fields of block
 * rows.
 */
package com.gardarel.chat.conversation.bookingdetail

import actions.RetryAction
import avatar.Avatar
import bookingcard.BookingSummaryInput
import com.gardarel.models.Money
import com.gardarel.models.ParkingSpotStatus
import com.gardarel.neighborutils.booking.BookingCardModel
import com.gardarel.neighborutils.stripe.PaymentMethodState

sealed class BookingDetailScreenRow {
    data class BookingGroupCardRow(
        val bookingGroupCardData: BookingCardModel,
    ) : BookingDetailScreenRow() {
        /**
         * Concatenates a fixed prefix with groupId, so two group cards get the same id only when
         * their groupId values render to the same text.
         */
        val uniqueId = "BookingGroupCard" + bookingGroupCardData.groupId
    }

    /**
     * Unlike the other rows, this one takes its uniqueId from the caller, so loading rows stay
     * distinct only if callers pass different ids.
     */
    data class LoadingRow(
        val uniqueId: String,
    ) : BookingDetailScreenRow()

    data class ErrorRow(
        val errorMessage: String,
        val onRetryClicked: RetryAction,
    ) : BookingDetailScreenRow() {
        /**
         * A constant, so every ErrorRow has the same id whatever its message.
         */
        val uniqueId = "ErrorRow1"

        /**
         * Overridden so that uniqueId appears in the string, since the generated data class
         * toString covers only constructor properties.
         */
        override fun toString(): String =
            "ErrorRow(uniqueId=$uniqueId, errorMessage=$errorMessage, onRetryClicked=$onRetryClicked)"
    }

    data class SingleBookingCardRow(
        val cardData: BookingSummaryInput,
    ) : BookingDetailScreenRow() {
        /**
         * The booking id comes before the suffix; an id of 7 gives "7BookingBlock".
         */
        val tag = "${cardData.booking.id}BookingBlock"
    }

    data class BookingDetailsBlock(
        val startDate: String?,
        val endDate: String?,
        val estimatedDuration: String?,
        val renterPastDueAmount: Money?,
        val hostPayoutAmounts: HostPayoutAmounts?,
        val renterChargeAmounts: RenterChargeAmounts?,
        val showRenterPaidRow: Boolean,
        val showViewMessageHostButton: Boolean,
        val showViewListingButton: Boolean,
        val showReservationPhotosButton: Boolean,
        val showRequestReviewButton: Boolean,
        val reviewRequestAlreadySent: Boolean,
        val reviewRequestInProgress: Boolean,
        val showEditStoringButton: Boolean,
        val parkingSpotRow: ParkingSpotRow,
    ) : BookingDetailScreenRow() {
        val tag = "BookingDetailsBlock"

        data class HostPayoutAmounts(
            val firstMonthPayoutAmount: String?,
            val monthlyPayoutAmount: String?,
        )

        data class RenterChargeAmounts(
            val firstMonthChargeAmount: String?,
            val monthlyChargeAmount: String?,
        )

        /**
         * Three display cases: assigned spots with their statuses and a booking count, unassigned
         * with only a count, or Hidden carrying nothing.
         */
        sealed class ParkingSpotRow {
            data class AssignedRow(
                val spotStatusList: List<ParkingSpotStatus.ParkingSpotAssigned.AssignedParkingSpot>,
                val bookingsCount: Int,
            ) : ParkingSpotRow()

            data class UnassignedRow(val bookingsCount: Int) : ParkingSpotRow()

            data object Hidden : ParkingSpotRow()
        }
    }

    data class RenterViewChargesBreakdownBlock(
        val reservationBreakdownList: List<SingleReservationChargesBreakdown>,
        val showListingInfo: Boolean,
        val grandTotal: Money,
        val linkedPaymentMethodState: PaymentMethodState
    ) : BookingDetailScreenRow() {
        val tag = "RenterViewChargesBreakdownBlock"
    }

    /**
     * Entry of RenterViewChargesBreakdownBlock's list rather than a row; each amount may be null
     * on its own, while the block's grandTotal may not.
     */
    data class SingleReservationChargesBreakdown(
        val reservationId: Int,
        val listingTitle: String,
        val subtitle: String?,
        val subtotal: Money?,
        val protectionPlanPrice: Money?,
        val protectionPlanName: String?,
        val serviceFee: Money?,
        val salesTax: Money?,
        val total: Money?
    )

    data class RenterViewLocationMapItem(
        val hostName: String,
        val latitude: Double,
        val longitude: Double,
        val address: String?,
    ) : BookingDetailScreenRow() {
        /**
         * Coordinates are rendered with Double's toString; latitude 40.5 and longitude -73.25 give
         * "RenterViewLocationItemFor40.5,-73.25".
         */
        val tag = "RenterViewLocationItemFor$latitude,$longitude"
    }

    data class RenterViewProtectionPlanBlock(
        val singleReservationInfoList: List<SingleReservationProtectionPlanInfo>,
        val showVerificationReminder: Boolean
    ) : BookingDetailScreenRow() {
        val tag = "RenterViewProtectionPlanBlock"
    }

    /**
     * Entry of RenterViewProtectionPlanBlock's list rather than a row; the status strings are
     * already formatted and each may be null.
     */
    data class SingleReservationProtectionPlanInfo(
        val reservationId: Int,
        val listingTitle: String,
        val subtitle: String?,
        val isEnrolledInCurrentOrFuturePlan: Boolean,
        val isWithInUpgradeWindow: Boolean,
        val currentEnrolledStatus: String?,
        val futureEnrollmentStatus: String?,
        val deadlineStatus: String?
    )

    data class HostViewListingsInfoBlock(
        val listingInfoRows: List<ListingInfoRow>,
    ) : BookingDetailScreenRow() {
        val tag = "ListingInfoBlock"
        /**
         * Takes the first non-null blueprintListingId in list order; rows with null, 5 and 9 give
         * 5. It is null for an empty list or when no row has one.
         */
        val blueprintListingId = listingInfoRows.firstNotNullOfOrNull { it.blueprintListingId }
    }

    data class ListingInfoRow(
        val listingId: Int,
        val photoUrl: String?,
        val title: String,
        val address: String,
        val price: String,
        val isClickable: Boolean,
        val blueprintListingId: Int?,
    )

    data class ProofOfResidenceRow(
        val dueDate: String,
        val onUploadClicked: ParticipantAction,
    ) : BookingDetailScreenRow() {
        val tag = "ProofOfResidenceRow"
    }

    data class HostUpcomingPayoutItem(
        val payoutAmount: String,
        val payoutDate: String,
    ) : BookingDetailScreenRow()

    data class RenterViewHostInfoBlock(
        val title: String,
        val ratingData: HostInfoRatingData,
        val hostAvatarData: Avatar,
    ) : BookingDetailScreenRow() {
        val tag = "HostInfoItem"
    }

    data class HostInfoRatingData(
        val show: Boolean,
        val rating: Int,
        val comment: String?,
    )

    data class CustomerSupportItem(
        val title: String,
        val subtitle: String,
        val bookingLabel: String?,
        val bookingIdentifier: String?,
    ) : BookingDetailScreenRow() {
        /**
         * When bookingIdentifier is null, the string template writes the text null, giving
         * "Bookingnull".
         */
        val displayBookingId = "Booking$bookingIdentifier"
    }

    data class TerminateReservationItem(
        val terminationType: TerminationType,
        val enableTerminateButton: Boolean,
        val note: String?,
    ) : BookingDetailScreenRow() {
        val tag = "TerminateReservationItem"

        /**
         * Two kinds of termination, CANCEL and END, chosen per item.
         */
        enum class TerminationType {
            CANCEL,
            END,
        }
    }
}
