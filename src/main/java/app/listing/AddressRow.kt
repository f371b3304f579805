package app.listing

import app.ui.theme.ActionButtonData

/**
 * Every kind of row in the address listing. Because the class is sealed, a `when` over rows must
 * cover each subclass, so adding a row type needs every such branch updated.
 */
sealed class AddressRow {
    
    /** Feature cell shown on a listing variation row. */
    data class FeatureCell(
        /** Icon URL for this feature. */
        val iconUrl: String,
        /** Whether this feature is enabled. */
        val isEnabled: Boolean,
    )
    
    /**
     * Each layout carries a fixed label, "card" or "table". As data objects, each is a single
     * instance whose toString is its own name.
     */
    sealed class RowLayout(val label: String) {
        data object CardLayout : RowLayout("card")
        data object TableLayout : RowLayout("table")
    }
    
    /**
     * Status badge of a listing variation row.
     */
    sealed class StatusBadge {
        
        /**
         * Hidden is a badge value in its own right. It is a null statusBadge on a VariationRow
         * that shows no badge at all.
         */
        object Hidden : StatusBadge()
        
        object Active : StatusBadge()
        
        object Pending : StatusBadge()
        
        object Inactive : StatusBadge()

        object Draft : StatusBadge()

        object ReviewRejected : StatusBadge()

        object ReviewPending : StatusBadge()

        object Archived : StatusBadge()
        
    }
    
    /**
     * All fields are read-only, so expanding or collapsing needs a new header row with isExpanded
     * flipped. onExpansionToggled only reports the tap.
     */
    data class AddressHeaderRow(
        /** Key identifying this address group. */
        val key: String,
        /** Number of listings in this group. */
        val listingCount: Int,
        /** Title text of the header. */
        val title: String,
        /** Address of the variation, or null. */
        val variationAddress: String?,
        /** Whether this group is expanded. */
        val isExpanded: Boolean,
        /** Whether this is the first row in the entire list. */
        val isFirst: Boolean,
        /** Whether this group should show the listing count. */
        val showListingCount: Boolean,
        /** Callback for when this item is long-pressed, or null. */
        val onLongPress: ((String?) -> Unit)?,
        /** Callback when the expansion is toggled. */
        val onExpansionToggled: () -> Unit,
    ) : AddressRow()
    
    /**
     * A single listing variation row.
     */
    data class VariationRow(
        /** Key identifying this row in the list. */
        val listKey: String,
        /** The variation ID, or null. */
        val variationId: Int?,
        /** Photo URL for the row, or null. */
        val photoUrl: String?,
        /** Title text of the row. */
        val title: String,
        /** Description text, or null. */
        val desc: String?,
        /** Formatted monthly price. */
        val monthlyPrice: String,
        /** Whether the first month is discounted. */
        val firstMonthDiscount: Boolean,
        /** Whether smart pricing is enabled. */
        val isSmartPriceEnabled: Boolean,
        /** Whether the listing is instant book. */
        val isValreBex: Boolean,
        /** Quantity of this variation, or null if not available. */
        val quantity: Int?,
        /** Whether to show the reservation quantity. */
        val showReservationQuantity: Boolean,
        /** Whether to show the quantity. */
        val showQuantity: Boolean,
        /** Reserved quantity, or null if not available. */
        val reservedQuantity: Int?,
        /** List of feature cells to display for this listing's variation. */
        val featureCells: List<FeatureCell>,
        /** Whether the selection checkbox should be visible. */
        val isCheckboxVisible: Boolean,
        /** Whether the selection checkbox is enabled for tapping. */
        val isCheckboxEnabled: Boolean,
        /** Whether the selection checkbox is selected (checked). */
        val isCheckboxSelected: Boolean,
        /** Whether the row is disabled. */
        val isDisabled: Boolean,
        /** Card or table layout of the row. */
        val layout: RowLayout,
        /** Data for the primary action button. Null if no button should be shown. */
        val primaryButtonData: ActionButtonData?,
        /** Whether the option menu button should be enabled. */
        val enableOptions: Boolean,
        /** Whether to show a progress indicator. */
        val showProgressIndicator: Boolean,
        /** Status badge of the row. Null if no badge should be shown. */
        val statusBadge: StatusBadge?,
        /** Icon URL for the storage type, or null. */
        val storageTypeIconUrl: String?,
        val onClicked: (() -> Unit)?,
        val onLongPress: (() -> Unit)?,
        /** Provides the list of [DraftOption] items available for the listing option menu. */
        val getAvailableOptions: () -> List<DraftOption>,
        /** Handles the selection of a [DraftOption] from the listing option menu. */
        val onOptionMenuClicked: (DraftOption) -> Unit,
        /** Callback when "View Reservations" is clicked for this row. */
        val onViewReservationsClicked: () -> Unit,
    ) : AddressRow()
    
    /** Error row with a retry button. */
    data class VariationErrorRow(
        val addressKey: String?,
        val onRetryClicked: (String?) -> Unit,
    ) : AddressRow()
    
    /** Loading row shown while more variations are being fetched. */
    data object LoadingMoreVariationsRow : AddressRow()
    
    /** Loading row shown while more addresses are being fetched. */
    data object LoadingMoreAddressesRow : AddressRow()
    
}
