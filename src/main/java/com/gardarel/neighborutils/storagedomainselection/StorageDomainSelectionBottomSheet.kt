package com.gardarel.neighborutils.storagedomainselection

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.models.StorageDomainNW
import com.gardarel.utils.compose.ComposeBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import ui.BottomSheetScaffold

@AndroidEntryPoint
class StorageDomainSelectionBottomSheet(
    val preloadedDomains: List<StorageDomainNW>? = null,
    val listingMaxDimension: Int? = null,
    val screenMode: StorageDomainSelectionViewModel.ScreenMode? = null,
) : ComposeBottomSheet() {

    val viewModel: StorageDomainSelectionViewModel by
        viewModels(
            extrasProducer = {
                // The assisted factory receives the sheet's arguments and a dismiss callback. The
                // mode is set whenever the content that reads the view model is drawn.
                defaultViewModelCreationExtras.withCreationCallback<StorageDomainSelectionViewModel.ViewModelFactory> { factory ->
                    factory.create(preloadedDomains, listingMaxDimension, screenMode!!, { dismiss() })
                }
            },
        )

    @Composable
    override fun Content() {
        // A sheet the system recreated has no mode (it is not kept) and draws nothing.
        if (screenMode == null) return
        BottomSheetScaffold(false) {
            Surface(
                modifier =
                    Modifier.nestedScroll(rememberNestedScrollInteropConnection())
                        .clip(RoundedCornerShape(topStart = 12f, topEnd = 12f)),
            ) {
                StorageDomainSelectionContent()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no mode (it is not kept), so it is dismissed; a
        // dialog must still be returned.
        if (screenMode == null) dismiss()
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits until the dialog is shown, when its sheet views exist.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    /** Stretches the sheet to the full screen height and opens it expanded. */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<ViewGroup>(2131427948)
        // If no view with this id is found, the sheet keeps its default height and state.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params makes the new height take effect on the next layout.
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With collapsed skipped, dragging down hides the sheet instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true
        }
    }
}
