/*
 * Shows WhatIfICantProvideAUtilityBillContent inside AppScaffold as a Compose bottom sheet, with
 * Content supplying the sheet's UI and onCreateDialog dismissing the sheet early when no activity
 * is attached.
 */
package com.gardarel.neighborutils

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.compose.runtime.Composable

import com.gardarel.utils.compose.ComposeBottomSheet

import ui.AppScaffold

class WhatIfICantProvideAUtilityBillBottomSheet : ComposeBottomSheet(false) {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    /**
     * dismiss() is requested, but execution still falls through, because the method must return a
     * non-null Dialog from the base class.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a host activity the sheet cannot be shown
        if (activity == null) {
            dismiss()
        }
        return super.onCreateDialog(savedInstanceState)
    }


    @Composable
    override fun Content() {
        AppScaffold {
            WhatIfICantProvideAUtilityBillContent()
        }
    }
}
