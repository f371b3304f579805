/*
 * Bottom sheet that shows the LinkClickListener composable inside AppScaffold for a
 * DeactivateOrDelete event. It passes the event data along and dismisses itself once the delete
 * action is clicked.
 */
package com.gardarel.listings.listingmgmttab.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.listings.listingmgmttab.variationsubtab.VariationSubTabEvent
import com.gardarel.utils.compose.ComposeBottomSheet
import sheetcontent.LinkClickListener
import theme.AppScaffold

class DeactivateOrDeleteSheet(
    val eventData: VariationSubTabEvent.DeactivateOrDelete,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        AppScaffold {
            LinkClickListener(
                eventData = eventData,
                onDeleteClick = { dismiss() },
            )
        }
    }
}
