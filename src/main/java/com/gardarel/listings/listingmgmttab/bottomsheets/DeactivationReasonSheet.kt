/*
 * Bottom sheet that shows the ReasonPicker composable inside AppScaffold for a DeactivationReason
 * event. It passes the event data along and dismisses itself when the delete action is clicked.
 */
package com.gardarel.listings.listingmgmttab.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.listings.listingmgmttab.variationsubtab.VariationSubTabEvent
import com.gardarel.utils.compose.ComposeBottomSheet
import sheetcontent.ReasonPicker
import theme.AppScaffold

class DeactivationReasonSheet(
    val eventData: VariationSubTabEvent.DeactivationReason,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        AppScaffold {
            ReasonPicker(
                eventData = eventData,
                onDeleteClick = { dismiss() },
            )
        }
    }
}
