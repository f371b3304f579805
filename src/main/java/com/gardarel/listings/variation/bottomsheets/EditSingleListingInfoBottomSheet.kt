/*
 * Shows a bottom sheet with an edit-info button and no constructor arguments; the button receives
 * only this sheet's dismissAllowingStateLoss reference.
 */
package com.gardarel.listings.variation.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import bottomsheet.BottomSheetScaffold
import sheetcontent.EditInfoButton

class EditSingleListingInfoBottomSheet : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            EditInfoButton(::dismissAllowingStateLoss)
        }
    }
}
