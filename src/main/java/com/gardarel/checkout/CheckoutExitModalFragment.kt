package com.gardarel.checkout

import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import designsystem.BottomSheetScaffold

class CheckoutExitModalFragment(
    private val onExitAction: () -> Unit,
    private val onCallInboundPhoneClicked: () -> Unit
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            // ExitModal receives both caller callbacks unchanged, plus a dismiss lambda so the
            // modal can close this sheet itself.
            ExitModal(
                onExitAction = onExitAction,
                onCallInboundPhoneClicked = onCallInboundPhoneClicked,
                dismiss = { dismiss() }
            )
        }
    }
}
