package com.gardarel.android.ui.home

import scaffold.AppScaffold
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet

class GoogleMapsApplicationBottomSheet(val data: GoogleMapsApplicationData? = null) :
    ComposeBottomSheet() {

    @Composable
    override fun Content() {
        AppScaffold {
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
        // Missing data dismisses the sheet; a dialog is still required.
        if (data == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Fires on every onStart, so it can run again when the sheet returns to the foreground.
        data?.onShown?.invoke()
    }
}
