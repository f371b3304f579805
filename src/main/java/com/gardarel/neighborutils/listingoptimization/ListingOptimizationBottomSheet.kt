package com.gardarel.neighborutils.listingoptimization

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.gardarel.android.AppCoordinator
import com.gardarel.utils.compose.ComposeBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import optimization.ModelImageSelectionContent

/**
 * The app's component fills appCoordinator when the sheet attaches, so Content reads it after injection; the
 * close action dismisses this sheet.
 */
@AndroidEntryPoint
internal class ListingOptimizationBottomSheet : ComposeBottomSheet() {
    @Inject
    lateinit var appCoordinator: AppCoordinator

    @Composable
    override fun Content() {
        ModelImageSelectionContent(
            coordinator = appCoordinator,
            maxHeight = 24.dp,
            onCloseClick = this::dismiss,
        )
    }
}
