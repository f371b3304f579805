/*
 * Shows SuspensionContent for the given suspension data inside a ContentContainer in a Compose
 * bottom sheet; when built without data, the sheet calls dismiss while its dialog is being
 * created.
 */
package com.gardarel.android.ui.home

import app.ui.theme.ContentContainer
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.selection.ComposeBottomSheetDialogFragment

class GenericSuspensionBottomSheet(val data: SuspensionData? = null) : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun content() {
        ContentContainer {
            SuspensionContent(data = data)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (data == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
