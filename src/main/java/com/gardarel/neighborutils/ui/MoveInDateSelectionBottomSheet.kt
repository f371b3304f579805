/*
 * Bottom sheet that renders the view model's BaseFragment inside AppScaffold, passing a callback
 * that dismisses the sheet; with no view model it dismisses at dialog creation.
 */
package com.gardarel.neighborutils.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import moveindate.BaseFragment
import moveindate.DeepLinkViewModel
import scaffold.AppScaffold

class MoveInDateSelectionBottomSheet(val data: DeepLinkViewModel? = null) : ComposeBottomSheet(true) {

    @Composable
    override fun Content() = AppScaffold {
        // The isAdded check skips dismissing once the sheet is no longer attached.
        data?.BaseFragment { if(isAdded) dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = if(data != null) super.onCreateDialog(savedInstanceState) else {
        dismiss()
        super.onCreateDialog(savedInstanceState)
    }
}
