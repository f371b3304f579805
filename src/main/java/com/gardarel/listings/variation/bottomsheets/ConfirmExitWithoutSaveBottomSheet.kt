/*
 * Shows a bottom sheet whose scaffold holds a confirm-exit button, given the caller's confirm
 * callback and this sheet's dismissAllowingStateLoss reference.
 */
package com.gardarel.listings.variation.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import bottomsheet.BottomSheetScaffold
import sheetcontent.ConfirmExitButton

class ConfirmExitWithoutSaveBottomSheet(
    val onConfirmClicked: () -> Unit,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            ConfirmExitButton(onConfirmClicked, ::dismissAllowingStateLoss)
        }
    }
}
