/*
 * Models each row of a rental details list as one subtype of a sealed hierarchy, carrying the
 * text, location or click callbacks that the row needs. Because the hierarchy is sealed, code that
 * handles these items can match every subtype exhaustively with `when`.
 */
package com.gardarel.rentals.rentalDetails

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import com.gardarel.utils.ui.epoxy.CornerConfiguration

sealed class RentalListItem {

    data class RentalTitle(
        val coverPhotoUrl: String,
        val title: String,
        val listingId: Int
    ) : RentalListItem()

    data class RentalAction(
        val hostId: Int
    ) : RentalListItem()

    /**
     * Data-class equality also compares the lambda, so two items whose callbacks are different
     * instances are unequal.
     */
    data class RentalStorageItems(
        var inventory: String,
        val showProtectionPlanText: Boolean,
        val onProtectionEmailClicked: () -> Unit
    ) : RentalListItem()

    data class RentalLocation(
        val address: String,
        val latLng: LatLng?,
        val addressClickable: Boolean
    ) : RentalListItem()

    data class ElreTiaSection(
        val onClick: () -> Unit
    ) : RentalListItem()

    /**
     * By default a row has square corners, shows a chevron and has no click action. Each subclass
     * passes its own values up as title and contentText.
     */
    sealed class ClickableRow(
        @StringRes val title: Int,
        val contentText: String,
        val clickAction: (() -> Unit)? = null,
        val cornerConfiguration: CornerConfiguration = CornerConfiguration.Square,
        val showChevron: Boolean = true
    ) : RentalListItem() {

        /**
         * This row has top corners, no chevron, and passes no click action, so clickAction stays
         * null.
         */
        data class StatusRow(
            @StringRes val titleRes: Int,
            val content: String
        ) : ClickableRow(
            title = titleRes,
            contentText = content,
            cornerConfiguration = CornerConfiguration.Top,
            showChevron = false
        )

        data class MonthlyPriceRow(
            @StringRes val titleRes: Int,
            val content: String,
            val onClick: (() -> Unit)? = null
        ) : ClickableRow(
            title = titleRes,
            contentText = content,
            clickAction = onClick,
        )

        /**
         * This row keeps square corners but hides the chevron, and it has no click action.
         */
        data class StartDateRow(
            @StringRes val titleRes: Int,
            val content: String
        ) : ClickableRow(
            title = titleRes,
            contentText = content,
            showChevron = false
        )

        /**
         * Unlike the other clickable rows, onClick is non-null here, so clickAction is always set.
         */
        data class ProtectionPlanRow(
            @StringRes val titleRes: Int,
            val content: String,
            val onClick: () -> Unit
        ) : ClickableRow(
            title = titleRes,
            contentText = content,
            clickAction = onClick
        )

        data class NextPaymentRow(
            @StringRes val titleRes: Int,
            val content: String,
            val onClick: (() -> Unit)? = null
        ) : ClickableRow(
            title = titleRes,
            contentText = content,
            clickAction = onClick,
            cornerConfiguration = CornerConfiguration.Bottom
        )
    }


    /**
     * Divider carries no data, so a single shared instance serves every divider.
     */
    object Divider : RentalListItem()
}
