/*
 * Shows a modal bottom sheet over the location page, with its body chosen by bottomSheetMode. The
 * caller owns the sheet state and supplies dismissBottomSheet, which returns a Job. Swipe or scrim
 * dismissals, and the close actions of the default and host-guarantee bodies, launch that function
 * inside coroutineScope. The edit-inventory and other bodies call it directly instead.
 */
package com.gardarel.listings.locationpage

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import inventorysheet.EditInventorySheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sheets.DefaultSheetContent
import sheets.HostGuaranteeSheetContent
import sheets.OtherSheetContent
import theme.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LocationPageBottomSheet(
    coroutineScope: CoroutineScope,
    dismissBottomSheet: () -> Job,
    modalBottomSheetState: SheetState,
    bottomSheetMode: BottomSheetMode,
    handleHostGuaranteeClick: () -> Unit,
    handleTermsOfServiceClick: () -> Unit
) {
    // The dismiss lambda is remembered with the scope and function as keys, so recompositions
    // reuse one instance until either key changes. Navigation-bar padding keeps the sheet above
    // the system bar, and the scrim is scrimBase at half opacity.
    ModalBottomSheet(
        onDismissRequest = remember(coroutineScope, dismissBottomSheet) {
            { coroutineScope.launch { dismissBottomSheet() } }
        },
        modifier = Modifier.padding(WindowInsets.navigationBars.asPaddingValues()),
        sheetState = modalBottomSheetState,
        scrimColor = ThemeColors.scrimBase.copy(alpha = 0.5f)
    ) {
        when (bottomSheetMode) {
            BottomSheetMode.Default -> {
                DefaultSheetContent(
                    remember(coroutineScope, dismissBottomSheet) {
                        { coroutineScope.launch { dismissBottomSheet() } }
                    }
                )
            }

            BottomSheetMode.HostGuarantee -> {
                HostGuaranteeSheetContent(
                    remember(coroutineScope, dismissBottomSheet) {
                        { coroutineScope.launch { dismissBottomSheet() } }
                    },
                    handleHostGuaranteeClick,
                    handleTermsOfServiceClick
                )
            }

            // dismissBottomSheet is called directly here rather than through
            // coroutineScope.launch, and this lambda is built anew on each recomposition.
            BottomSheetMode.EditInventoryMode -> EditInventorySheetContent(
                { dismissBottomSheet() }
            )

            // ViewMode leaves the sheet body empty, but the sheet itself is still shown.
            BottomSheetMode.ViewMode -> {}
            BottomSheetMode.Other -> OtherSheetContent(
                { dismissBottomSheet() }
            )
        }
    }
}
