/*
 * Defines the closed set of rows a reservation list can show: address group headers, placeholders
 * for loading more reservations or addresses, a retry row, and reservation rows. Each row carries
 * its display data together with the callbacks the UI calls, so a renderer can match every case
 * with an exhaustive when and send clicks back without looking anything up.
 */
package app.listing.ui

import app.ui.theme.ActionButtonData

sealed class ReservationListRow {

    /**
     * Data class equality also compares the lambda fields by reference, so rebuilding a callback
     * makes two otherwise equal rows unequal.
     */
    data class AddressHeaderRow(
        val key: String,
        val reservationsCount: Int,
        val title: String,
        val address: String?,
        val isExpanded: Boolean,
        val isFirst: Boolean,
        val onLongPress: ((String) -> Unit)?,
        val onExpansionToggled: () -> Unit
    ) : ReservationListRow()

    data object LoadingMoreReservationsRow : ReservationListRow()

    data object LoadingMoreAddressesRow : ReservationListRow()

    /**
     * The nullable addressKey is handed back unchanged through onRetryClicked.
     */
    data class VariationErrorRow(
        val addressKey: String?,
        val onRetryClicked: (String?) -> Unit
    ) : ReservationListRow()

    /**
     * Each layout carries a fixed string name, "card" or "table", that does not depend on the
     * object's identifier.
     */
    sealed class RowLayout(val name: String) {
        data object CardLayout : RowLayout("card")
        data object TableLayout : RowLayout("table")
    }

    /**
     * A null onClicked or onLongPress leaves that gesture without a handler. getAvailableOptions
     * is a function, so the options are worked out on each call instead of being stored in the
     * row.
     */
    data class ReservationRow(
        val listKey: String,
        val reservationId: Int?,
        val listingCoverPhotoUrl: String?,
        val listingTitle: String,
        val renterPublicName: String?,
        val renterPhotoUrl: String?,
        val firstMonthDiscount: Boolean?,
        val monthlyPrice: String,
        val storing: String?,
        val reservationPhotoUrls: List<String>,
        val showReservationPhoto: Boolean,
        val isCheckboxVisible: Boolean,
        val isCheckboxEnabled: Boolean,
        val isCheckboxSelected: Boolean,
        val isDisabled: Boolean,
        val layout: RowLayout,
        val startDate: String?,
        val estDuration: String?,
        val renewalDate: String?,
        val endDate: String?,
        val primaryButtonData: ActionButtonData?,
        val secondaryButtonData: ActionButtonData?,
        val enableOptions: Boolean,
        val showProgressIndicator: Boolean,
        val unreadMessagesCount: Int,
        val instantlyApproved: Boolean,
        val onClicked: (() -> Unit)?,
        val onLongPress: (() -> Unit)?,
        val getAvailableOptions: () -> List<ReservationMenuAction>,
        val onOptionMenuClicked: (ReservationMenuAction) -> Unit,
        val onReservationPhotoClicked: (Int) -> Unit,
        val onMessageClicked: (Int) -> Unit,
    ) : ReservationListRow()
}
