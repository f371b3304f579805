/*
 * Bottom sheet that shows the PendingInvite composable inside AppScaffold for a ConfirmDelete
 * event. It hands the event data through unchanged and closes itself when the keep action is
 * clicked.
 */
package com.gardarel.listings.listingmgmttab.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.listings.listingmgmttab.variationsubtab.VariationSubTabEvent
import com.gardarel.utils.compose.ComposeBottomSheet
import sheetcontent.PendingInvite
import theme.AppScaffold

class ConfirmDeleteSheet(
    val eventData: VariationSubTabEvent.ConfirmDelete,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        AppScaffold {
            PendingInvite(
                eventData = eventData,
                onKeepClick = { dismiss() },
            )
        }
    }
}
