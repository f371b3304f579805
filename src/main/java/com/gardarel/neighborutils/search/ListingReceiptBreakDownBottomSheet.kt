/*
 * Shows a listing's receipt breakdown in a Compose bottom sheet by passing the data it was built
 * with to the shared content.
 */
package com.gardarel.neighborutils.search

import androidx.compose.runtime.Composable
import com.gardarel.neighborutils.ListingReceiptBreakDownData
import com.gardarel.utils.compose.ComposeBottomSheet
import receipt.ListingReceiptBreakDownContent
import ui.BottomSheetScaffold

class ListingReceiptBreakDownBottomSheet(
    val data: ListingReceiptBreakDownData,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            // The content's dismiss callback calls this sheet's own dismiss, so closing from
            // inside the content also closes the sheet.
            ListingReceiptBreakDownContent(
                data = data,
                onDismiss = { dismiss() },
            )
        }
    }
}
