/*
 * For a non-null booking id, shows a bottom sheet whose action passes that id and the activity to
 * the coordinator's edit-price flow; a null id changes nothing.
 */
package com.gardarel.chat.conversation.home

import androidx.activity.ComponentActivity
import coordinator.AppCoordinator
import kotlinx.coroutines.s0_2
import u1.S_2

internal fun handleDeclineEditPricePrompt(
    navHostController: S_2,
    showBottomSheet: (BottomSheetMode) -> s0_2,
    appCoordinator: AppCoordinator,
    activity: ComponentActivity,
    bookingId: Int?,
) {
    if (bookingId != null) {
        navHostController.b.h()
            ?.a()
            ?.d<Int>("postDeclineEditPricePrompt")
        // The callback ignores its argument, and the same id serves as the sheet's label.
        showBottomSheet(
            BottomSheetMode.SelectionCallbackAction(
                actionCallback = { _ ->
                    appCoordinator.openEditPrice(
                        bookingId,
                        activity,
                    )
                },
                label = bookingId,
            ),
        )
    }
}
