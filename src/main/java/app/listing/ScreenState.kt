/*
 * Models a listings subtab as one of four states: loading, loaded, empty or error. The action row
 * and bulk-edit data are held only by the loaded state. A renderer chooses the UI by subclass.
 * Plain lambda fields carry user events such as refresh, retry, add and dismiss back out of the
 * UI.
 */
package app.listing

import app.navigation4.TabState.TabFilter.ListingFilter
import app.ui.theme.ActionButtonData
import com.gardarel.appresources.CheckboxState
import com.gardarel.js.R

/** UI state of a listings subtab; every state carries the subtab and its screen-view logger. */
sealed class ScreenState(
    open val subtab: ListingFilter,
    open val logScreenView: () -> Unit
) {
    /**
     * Holds only the two fields that every state shares.
     */
    data class LoadingScreenState(
        override val subtab: ListingFilter,
        override val logScreenView: () -> Unit
    ) : ScreenState(
        subtab,
        logScreenView
    )

    /**
     * pencilOption and trashOption default to null. onLocationSelected may receive a null location
     * key, and each locationOptions pair may carry a null second value.
     */
    data class ExpandedBulkEditState(
        val checkboxState: CheckboxState,
        val menuOptions: List<DraftOption>,
        val enableOptions: Boolean,
        val operationInProgress: Boolean,
        val pencilOption: DraftOption? = null,
        val trashOption: DraftOption? = null,
        val locationOptions: List<Pair<String, String?>>,
        val onLocationSelected: (locationKey: String?) -> Unit,
        val onCollapseButtonClicked: () -> Unit,
        val onOptionMenuClicked: (DraftOption) -> Unit
    )

    /**
     * Both the bulk-edit button data and the expanded state are always present.
     * showBulkEditExpanded is a separate flag, activeLayout holds the current RowLayout, and
     * onLayoutClicked receives the layout the user picked.
     */
    data class ActionRow(
        val bulkEditButtonData: ActionButtonData,
        val showBulkEditExpanded: Boolean,
        val expandedBulkEditState: ExpandedBulkEditState,
        val activeLayout: AddressRow.RowLayout,
        val onLayoutClicked: (AddressRow.RowLayout) -> Unit
    )

    /**
     * attentionBubbleCount defaults to 0. screenItems is turned into list items in order by
     * LoadedScreenContent, and the trailing comma allows further callbacks to be added without
     * editing the last line.
     */
    data class LoadedScreenState(
        override val subtab: ListingFilter,
        val attentionBubbleCount: Int = 0,
        val screenItems: List<AddressRow>,
        val isRefreshing: Boolean,
        val actionRow: ActionRow,
        val showValreBexNotice: Boolean,
        override val logScreenView: () -> Unit,
        val onRefreshRequested: () -> Unit,
        val onAddNewClicked: () -> Unit,
        val onValrebexNoticeDismissed: () -> Unit,
    ) : ScreenState(subtab, logScreenView)

    /**
     * icon is a drawable resource id that defaults to the house empty-state drawable.
     */
    data class EmptyScreenState(
        override val subtab: ListingFilter,
        val title: String,
        val icon: Int = R.drawable.house_empty_state,
        val actionButtonData: ActionButtonData,
        val isRefreshing: Boolean,
        override val logScreenView: () -> Unit,
        val onRefreshRequested: () -> Unit,
    ) : ScreenState(subtab, logScreenView)

    /**
     * Holds a message string and the retry callback, alongside the shared fields.
     */
    data class ErrorScreenState(
        override val subtab: ListingFilter,
        val errorMessage: String,
        override val logScreenView: () -> Unit,
        val onRetryClicked: () -> Unit
    ) : ScreenState(subtab, logScreenView)
}
