/*
 * Shows a Compose bottom sheet holding TurnOnItemContent inside AppScaffold. The content's dismiss
 * action closes this sheet, and a caller-supplied callback is told once dismissal happens.
 */
package com.gardarel.neighborutils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import ui.AppScaffold

class HowValreBexWorksBottomSheet(
    val activity: Activity? = null,
    private val onDismissCallback: (() -> Unit)? = null
) : ComposeBottomSheet(false){


    @Composable
    override fun Content() {
        AppScaffold {
            TurnOnItemContent(
                onClickDismiss = this::dismiss
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity, the sheet asks to dismiss itself, but the dialog is still built and
        // returned.
        if (activity == null) {
            dismiss()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the base class has handled the dismissal.
        onDismissCallback?.invoke()
    }
}
