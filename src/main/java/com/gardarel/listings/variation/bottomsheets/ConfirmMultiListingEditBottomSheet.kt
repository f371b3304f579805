/*
 * Shows a bottom sheet whose scaffold holds a multi-edit confirmation button.
 */
package com.gardarel.listings.variation.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.listings.variation.EditVariationViewModel
import com.gardarel.utils.compose.ComposeBottomSheet
import bottomsheet.BottomSheetScaffold
import sheetcontent.ConfirmMultiButton

class ConfirmMultiListingEditBottomSheet(
    val data: EditVariationViewModel.BottomSheetData.MultiEditData,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            // The multi-edit data passes through unchanged, and the button also receives this
            // sheet's dismissAllowingStateLoss reference.
            ConfirmMultiButton(data, ::dismissAllowingStateLoss)
        }
    }
}
