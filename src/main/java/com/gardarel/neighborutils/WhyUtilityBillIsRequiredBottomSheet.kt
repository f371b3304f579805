/*
 * Shows WhyUtilityBillIsRequiredContent inside AppScaffold as a Compose bottom sheet, with Content
 * supplying the UI and onCreateDialog dismissing the sheet when no activity is attached.
 */
package com.gardarel.neighborutils

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.compose.runtime.Composable

import com.gardarel.utils.compose.ComposeBottomSheet

import ui.AppScaffold

class WhyUtilityBillIsRequiredBottomSheet : ComposeBottomSheet(false) {

    /**
     * Even after dismiss() is requested, the base class's dialog is still returned, since a Dialog
     * is required.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a host activity the sheet cannot be shown
        if (activity == null) {
            dismiss()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @Composable
    override fun Content() {
        AppScaffold {
            WhyUtilityBillIsRequiredContent()
        }
    }
}
