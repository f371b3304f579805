/*
 * Shows a bottom sheet whose Compose content is a bio tips button inside AppScaffold, given the
 * sheet's dismiss as its callback.
 */
package com.gardarel.profile.edit.bio.hosttips

import androidx.compose.runtime.Composable
import biotips.BioTipsSheetButton
import com.gardarel.utils.compose.ComposeBottomSheet
import theme.AppScaffold

class HostBioTipsBottomSheet: ComposeBottomSheet(true) {

    @Composable
    override fun Content() {
        AppScaffold {
            BioTipsSheetButton(::dismiss)
        }
    }
}
