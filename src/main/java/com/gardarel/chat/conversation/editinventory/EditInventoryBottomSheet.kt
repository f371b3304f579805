/*
 * Shows a modal bottom sheet that is padded clear of the navigation bars and has a
 * half-transparent scrim, and picks its body from bottomSheetMode. Both ways of closing the sheet
 * go through the caller's dismissBottomSheet lambda: the sheet's own dismiss request and the close
 * action from the inventory content.
 */
package com.gardarel.chat.conversation.editinventory

import analytics.ListingScreenState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditInventoryBottomSheet(
    coroutineScope: CoroutineScope,
    dismissBottomSheet: () -> Job,
    logScreenView: (ListingScreenState) -> Unit,
    modalBottomSheetState: SheetState,
    bottomSheetMode: BottomSheetMode
) {
    // The sheet's dismiss request is wrapped in a launch on the caller's scope, and the Job that
    // dismissBottomSheet returns is ignored.
    val onDismissRequest: () -> Unit = {
        coroutineScope.launch {
            dismissBottomSheet()
        }
    }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .padding(WindowInsets.navigationBars.asPaddingValues()),
        sheetState = modalBottomSheetState,
        scrimColor = AppColors.scrim.copy(alpha = 0.5F)
    )
    {
        // Hidden draws nothing, so the sheet body stays empty in that mode.
        when (bottomSheetMode) {
            BottomSheetMode.Hidden -> {
                //Nothing to show here
            }

            is BottomSheetMode.EditInventoryMode -> {
                // The content's close callback calls dismissBottomSheet directly, without the
                // extra coroutine launch.
                InventoryModeContent({ dismissBottomSheet() })
            }
        }
    }
}
