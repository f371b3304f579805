/*
 * Bottom sheet that shows the ActionClickHandler composable inside AppScaffold for a
 * DeletionReason event. It passes the event data along and dismisses itself when the edit action
 * is clicked.
 */
package com.gardarel.listings.listingmgmttab.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.listings.listingmgmttab.variationsubtab.VariationSubTabEvent
import com.gardarel.utils.compose.ComposeBottomSheet
import sheetcontent.ActionClickHandler
import theme.AppScaffold

class DeletionReasonSheet(
    val eventData: VariationSubTabEvent.DeletionReason,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        AppScaffold {
            ActionClickHandler(
                eventData = eventData,
                onEditClick = { dismiss() },
            )
        }
    }
}
