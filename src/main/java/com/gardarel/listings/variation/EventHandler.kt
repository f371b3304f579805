/*
 * Turns each ListingVariationViewModel.Event into one UI action for EditVariationActivity:
 * finishing, opening the field-edit flow, showing a bottom sheet or toast, scrolling the list, or
 * setting the result. Events without data are matched with ==, and events carrying data with is.
 * Each branch returns after acting, so at most one runs, and an unmatched event does nothing.
 */
package com.gardarel.listings.variation

import android.app.Activity
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import confirmdialog.CloseConfirmDialog
import confirmdialog.ScreenContent
import confirmdialog.SingleListingDialogHost
import confirmdialog.UpdatePriceDialogHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventHandler(
    private val activity: EditVariationActivity,
    private val hostActivity: ComponentActivity,
    private val scope: CoroutineScope,
    private val viewModel: LazyListState,
) : Function1<ListingVariationViewModel.Event, Unit> {
    override fun invoke(event: ListingVariationViewModel.Event) {
        if (event == ListingVariationViewModel.Event.Finish) {
            activity.finish()
            return
        }

        // Passes editLauncher so the opened flow can report back through the result callback that
        // EditVariationActivity registered.
        if (event is ListingVariationViewModel.Event.LaunchFieldEdit) {
            activity.appCoordinator.openCreateListingFlow(
                hostActivity,
                event.stagedVariations,
                event.originalVariations,
                event.targetStatuses,
                event.lqScreenName,
                activity.editLauncher
            )
            return
        }

        if (event == ListingVariationViewModel.Event.ShowSplitSingleListingBottomSheet) {
            val bottomSheet = SingleListingDialogHost()
            bottomSheet.showBottomSheet(hostActivity, "edit_single_listing_info_bottom_sheet")
            return
        }

        if (event is ListingVariationViewModel.Event.ToastMessage) {
            Toast.makeText(hostActivity, event.message, Toast.LENGTH_SHORT).show()
            return
        }

        if (event == ListingVariationViewModel.Event.ScrollToTop) {
            // scrollToItem suspends, so the scroll runs in a coroutine on the given scope.
            // StatusRefreshJob moves the LazyListState passed as viewModel to item 0 at offset 0.
            scope.launch {
                StatusRefreshJob(viewModel).refresh()
            }
            return
        }

        if (event is ListingVariationViewModel.Event.ShowPriceRecommendationChangedBottomSheet) {
            val bottomSheet = UpdatePriceDialogHost(event.onUpdatePriceClicked)
            bottomSheet.showBottomSheet(hostActivity, "recommended_price_changed_bottom_sheet")
            return
        }

        if (event == ListingVariationViewModel.Event.SetResultOK) {
            // Only sets the result. The activity stays open until a Finish event or another exit.
            activity.setResult(Activity.RESULT_OK)
            return
        }

        if (event is ListingVariationViewModel.Event.ShowConfirmExitWithoutSave) {
            // The sheet receives the event's onConfirm, such as the EmitEventLambda that the
            // back-press callback builds.
            val bottomSheet = CloseConfirmDialog(event.onConfirm)
            bottomSheet.showBottomSheet(hostActivity, "confirm_exit_without_save_bottom_sheet")
            return
        }

        if (event is ListingVariationViewModel.Event.ShowMultiListingEditWarning) {
            val bottomSheet = ScreenContent(event)
            bottomSheet.showBottomSheet(hostActivity, "confirm_multi_listing_edit_bottom_sheet")
            return
        }
    }
}
