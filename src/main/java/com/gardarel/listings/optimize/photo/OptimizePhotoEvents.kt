/*
 * Turns each OptimizePhotoViewModel event into an action on the activity: going back, launching
 * the photo tool, showing the optimization bottom sheet, or showing an error toast. It runs inside
 * the event collector started in OptimizePhotoActivity.onCreate.
 */
package com.gardarel.listings.optimize.photo

import androidx.activity.compose.ManagedActivityResultLauncher
import com.gardarel.listings.optimize.photo.OptimizePhotoViewModel.Event.GoBack
import com.gardarel.listings.optimize.photo.OptimizePhotoViewModel.Event.LaunchPhotoHighlightTool
import com.gardarel.listings.optimize.photo.OptimizePhotoViewModel.Event.OpenQuestionsScreen
import com.gardarel.listings.optimize.photo.OptimizePhotoViewModel.Event.ShowErrorToast
import com.gardarel.listings.phototool.PhotoToolInput
import com.gardarel.listings.phototool.PhotoToolResult
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.listingoptimization.ListingOptimizationBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OptimizePhotoActivity.handleEvent(
    event: OptimizePhotoViewModel.Event,
    launchPhotoTool: ManagedActivityResultLauncher<PhotoToolInput, PhotoToolResult?>,
) {
    when (event) {
        GoBack ->
            withContext(Dispatchers.Main.immediate) {
                onBackPressedDispatcher.onBackPressed()
            }
        is LaunchPhotoHighlightTool -> {
            // The launcher's result returns to model.onPhotoToolResult, as registered in onCreate;
            // listingId is always null from this screen.
            launchPhotoTool.launch(
                PhotoToolInput(
                    listingId = null,
                    originalPhoto = event.originalPhoto,
                    photo = event.photo,
                    saveAsCopy = event.saveAsCopy,
                    photoShape = event.photoShape,
                ),
            )
        }
        OpenQuestionsScreen -> {
            // The tag identifies this bottom sheet within supportFragmentManager.
            ListingOptimizationBottomSheet().show(
                supportFragmentManager,
                "listing_optimization_bottom_sheet",
            )
        }
        is ShowErrorToast -> ErrorUtils.showErrorToast(this, event.error)
    }
}
