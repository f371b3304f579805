/*
 * Shows GoogleMapsContent for the given data in a Compose bottom sheet, lets the content's
 * trailing callback dismiss it, and calls dismiss at dialog creation when built without data.
 */
package com.gardarel.android.ui.home

import app.ui.theme.ContentContainer
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.selection.ComposeBottomSheetDialogFragment

class GoogleMapsApplicationBottomSheet(val data: GoogleMapsApplicationData? = null) :
    ComposeBottomSheetDialogFragment() {

    @Composable
    override fun content() {
        ContentContainer {
            data?.let {
                GoogleMapsContent(
                    data = it
                ) {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (data == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs on each start, not only the first, so onShown can fire again when the sheet
        // becomes visible after being stopped.
        data?.onShown?.invoke()
    }
}
