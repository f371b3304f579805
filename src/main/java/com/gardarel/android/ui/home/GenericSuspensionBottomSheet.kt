package com.gardarel.android.ui.home

import scaffold.AppScaffold
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet

class GenericSuspensionBottomSheet(val data: SuspensionData? = null) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        AppScaffold {
            SuspensionContent(data = data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without data there is nothing to show, so dismiss is requested, but a dialog must still
        // be returned.
        if (data == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
