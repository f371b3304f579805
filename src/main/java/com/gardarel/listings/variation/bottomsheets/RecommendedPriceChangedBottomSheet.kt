/*
 * Shows a bottom sheet whose scaffold holds a recommended-price button, given the caller's
 * update-price callback first and this sheet's dismissAllowingStateLoss reference second.
 */
package com.gardarel.listings.variation.bottomsheets

import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import bottomsheet.BottomSheetScaffold
import sheetcontent.RecommendedPriceButton

class RecommendedPriceChangedBottomSheet(
    val onUpdatePriceClicked: () -> Unit,
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            RecommendedPriceButton(onUpdatePriceClicked, ::dismissAllowingStateLoss)
        }
    }
}
