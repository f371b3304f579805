/*
 * Defines the closed set of immutable row models that the reservation details screen renders, each
 * holding formatted text, optional button data and click callbacks. Because the hierarchy is
 * sealed, a when expression over ReservationDetailRow can be exhaustive, so adding a subclass
 * makes every such when expression handle it. Photo cells form their own nested sealed PhotoItem
 * hierarchy, and ReservationPhotosRow carries them as a list. These are data classes that hold
 * lambdas, so two rows compare equal only when their callbacks are the same function instances.
 */
package com.gardarel.listings.reservation.details

import android.graphics.Bitmap
import app.models.Money
import app.reservation.details.YetToUploadPhoto
import app.ui.theme.ActionButtonData
import com.gardarel.models.Photo
import com.gardarel.models.User
import org.joda.time.DateTime
import java.util.Locale

sealed class ReservationDetailRow {
    data class StatusHeaderRow(
        val statusState: ReservationStatus
    ) : ReservationDetailRow()

    /**
     * Renter and listing summary. The two callbacks take no arguments, so whatever they act on
     * must be captured when the row is built.
     */
    data class BasicInfoRow(
        val renterProfileUrl: String?,
        val renterPublicName: String,
        val verbText: String,
        val listingName: String,
        val listingAddress: String,
        val listingPhotoUrl: String?,
        val instantlyApproved: Boolean,

        val onListingClicked: () -> Unit,
        val onRenterClicked: () -> Unit,
    ) : ReservationDetailRow()

    data class QuickMessageToCoordinateTimeRow(
        val renterName: String,
        val messageButtonData: ActionButtonData?,
    ) : ReservationDetailRow()

    /**
     * Dates, duration, price and payment texts are all nullable and may be absent. Only
     * instantlyApproved and the payment-info callback must be supplied.
     */
    data class LineItemBlock(
        val startDate: DateTime?,
        val endDate: DateTime?,
        val expectedDuration: String?,
        val yourPriceAmount: Money?,
        val paymentAndToCAckTitle: String?,
        val firstPaymentText: String?,
        val nextPaymentText: String?,
        val instantlyApproved: Boolean,
        val firstPaymentInfoClicked: () -> Unit,
    ) : ReservationDetailRow()

    data class CTARow(
        val approveReservationButtonData: ActionButtonData?,
        val declineReservationButtonData: ActionButtonData?,
        val sendReviewRequestButtonData: ActionButtonData?,
        val sendAMessageButtonData: ActionButtonData?,
    ) : ReservationDetailRow()

    data class BottomCTARow(
        val sendAMessageButtonData: ActionButtonData?,
        val endOrCancelReservationButtonData: ActionButtonData?,
    ) : ReservationDetailRow()

    data class StoringInfoRow(
        val title: String,
        val storingInfo: String,
    ) : ReservationDetailRow()

    data class ReservationPhotosRow(
        val photoItems: List<PhotoItem>
    ) : ReservationDetailRow()

    sealed class PhotoItem {
        // clickAction is nullable while onDeleteClicked is required, so an uploaded photo may lack
        // a click action but always carries a delete callback. Both placeholders are optional.
        data class UploadedPhotoItem(
            val photo: Photo,
            val placeholderBitmap: Bitmap?,
            val placeholderFile: String?,
            val clickAction: ((Photo) -> Unit)?,
            val onDeleteClicked: (Photo) -> Unit,
        ) : PhotoItem()

        data class YetToUploadPhotoRow(
            val photoItem: YetToUploadPhoto,
            val onDeleteClicked: (YetToUploadPhoto) -> Unit,
            val onRetryClicked: (YetToUploadPhoto) -> Unit,
        ) : PhotoItem()

        data class AddNewPhotoThumb(
            val onAddMorePhotosClickAction: () -> Unit
        ) : PhotoItem()


    }

    // The rows of the Epoxy list (ReservationDetailController).
    data class ReservationStatusRow(val stateTitle: String, val statusInfo: String) : ReservationDetailRow()

    data class ReservationListingInfoRow(
        val listingName: String,
        val price: String,
        val photoUrl: String,
        val address: String,
        val onClickAction: () -> Unit,
    ) : ReservationDetailRow()

    data class RenterProfileRow(
        val renterInitials: String,
        val photoUrl: String?,
        val name: String,
        val renterId: Int,
    ) : ReservationDetailRow()

    data class ReservationInfoRow(
        val startDate: String,
        val duration: String,
        val storing: String?,
        val seeMoreVisible: Boolean,
    ) : ReservationDetailRow()

    data class EndEarlyActionRow(val icon: Int, val title: String, val tintColor: Int?) : ReservationDetailRow()

    data class ApproveButton(val title: String) : ReservationDetailRow()

    data class DeclineButton(val icon: Int, val title: String, val iconTint: Int?) : ReservationDetailRow()

    data class MessageRowWhite(val icon: Int, val title: String, val renter: User) : ReservationDetailRow()

    data class MessageRowBlue(val icon: Int, val title: String, val renter: User) : ReservationDetailRow()

    data class ReservationCancellationReasonRow(val reason: String) : ReservationDetailRow() {
        /**
         * Turns underscores into spaces and title-cases only the first character in the given
         * locale. For example, "owner_request" becomes "Owner request", and an empty reason stays
         * empty.
         */
        fun asReservationCancellationReason(locale: Locale) =
            reason.replace('_', ' ').replaceFirstChar { it.titlecase(locale) }
    }
}
