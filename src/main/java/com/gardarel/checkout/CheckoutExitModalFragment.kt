package com.gardarel.checkout

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import designsystem.BottomSheetScaffold

class CheckoutExitModalFragment(
    private val onExitAction: (() -> Unit)? = null,
    private val onCallInboundPhoneClicked: (() -> Unit)? = null
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            // ExitModal receives both caller callbacks unchanged, plus a dismiss lambda so the
            // modal can close this sheet itself.
            ExitModal(
                onExitAction = onExitAction ?: {},
                onCallInboundPhoneClicked = onCallInboundPhoneClicked ?: {},
                dismiss = { dismiss() }
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no callbacks (they are not kept), so it is
        // dismissed; a dialog must still be returned.
        if (onExitAction == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
