/*
 * Models the states a reservation list screen can be in: loaded, error, loading and empty. Every
 * state carries the subtab filter and a logScreenView callback, declared open on the sealed base
 * and overridden by each data class, so callers can read both without checking which state they
 * hold. Loaded and empty states pair isRefreshing with onRefreshRequested, while the error state
 * offers onRetryClicked instead. Callbacks are plain function fields, so they take part in each
 * generated equals and copy.
 */
package app.listing.ui

import com.gardarel.js.R
import app.navigation4.TabState
import app.ui.theme.ActionButtonData
import com.gardarel.appresources.CheckboxState

sealed class ScreenState(
    open val subtab: TabState.TabFilter.ReservationFilter,
    open val logScreenView: () -> Unit,
) {


    /**
     * Only this state carries list rows and an ActionRow; attentionBubbleCount is not
     * range-checked.
     */
    data class LoadedScreenState(
        override val subtab: TabState.TabFilter.ReservationFilter,
        val attentionBubbleCount: Int,
        val screenItems: List<ReservationListRow>,
        val isRefreshing: Boolean,
        val actionRow: ActionRow,
        override val logScreenView: () -> Unit,
        val onRefreshRequested: () -> Unit,
    ) : ScreenState(subtab, logScreenView)

    data class ErrorScreenState(
        override val subtab: TabState.TabFilter.ReservationFilter,
        val errorMessage: String,
        override val logScreenView: () -> Unit,
        val onRetryClicked: () -> Unit
    ) : ScreenState(subtab, logScreenView)

    data class LoadingScreenState(
        override val subtab: TabState.TabFilter.ReservationFilter,
        override val logScreenView: () -> Unit
    ) : ScreenState(subtab, logScreenView)


    /**
     * icon falls back to R.drawable.house_empty_state when the creator passes none.
     */
    data class EmptyScreenState(
        override val subtab: TabState.TabFilter.ReservationFilter,
        val title: String,
        val actionButtonData: ActionButtonData,
        val isRefreshing: Boolean,
        override val logScreenView: () -> Unit,
        val onRefreshRequested: () -> Unit,
        val icon: Int = R.drawable.house_empty_state,

    ) : ScreenState(subtab, logScreenView)
    /**
     * Nested in ScreenState but not a subclass of it. layoutMode is the current value and
     * updateLayoutMode is how a change is asked for, so the row holds no mutable state of its own.
     */
    data class ActionRow(
        val bulkEditButton: ActionButtonData,

        val isBulkEditing: Boolean,
        val bulkEditOptions: ExpandedBulkEditState,
        val showFooter: Boolean,

        val layoutMode: ReservationListRow.RowLayout,
        val updateLayoutMode: (ReservationListRow.RowLayout) -> Unit,
    )

    /**
     * pencilOption and trashOption default to null and are kept apart from availableOptions.
     */
    data class ExpandedBulkEditState(
        val isEnabled: CheckboxState,
        val availableOptions: List<ReservationMenuAction>,
        val canSubmit: Boolean,
        val isBulkOpActive: Boolean,
        val pencilOption: ReservationMenuAction? = null,
        val trashOption: ReservationMenuAction? = null,
        val addressHeaders: List<Pair<String, String>>,
        val onJumpToHeader : (String) -> Unit,
        val onClose: () -> Unit,
        val onAction: (ReservationMenuAction) -> Unit,
    )
}
