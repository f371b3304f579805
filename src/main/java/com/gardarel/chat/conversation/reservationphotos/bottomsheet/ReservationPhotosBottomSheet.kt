/*
 * Shows a Material 3 modal bottom sheet whose content is picked by the given BottomSheetAction.
 * The sheet is padded above the navigation bar and sits over the AppColors.scrim colour at alpha
 * 0.5. The caller's SheetState holds whether it is open or hidden, and any dismiss request runs
 * the caller's dismissBottomSheet.
 */
package com.gardarel.chat.conversation.reservationphotos.bottomsheet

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
import screens.ListingScreenState
import theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReservationPhotoBottomSheet(
    coroutineScope: CoroutineScope,
    dismissBottomSheet: () -> Job,
    logScreenView: (screen: ListingScreenState) -> Unit,
    modalBottomSheetState: SheetState,
    bottomSheetMode: BottomSheetAction
) {
    ModalBottomSheet(
        onDismissRequest = { coroutineScope.launch { dismissBottomSheet() } },
        modifier = Modifier.padding(WindowInsets.navigationBars.asPaddingValues()),
        sheetState = modalBottomSheetState,
        scrimColor = AppColors.scrim.copy(alpha = 0.5f),
        content = {
            when (bottomSheetMode) {
                // Nothing is drawn for this mode.
                BottomSheetAction.EditInventoryMode -> Unit
            }
        }
    )
}
