/*
 * Handles photo highlight events for the fragment. Only LaunchPhotoHighlightTool does anything:
 * its fields are copied into a PhotoToolInput, which is launched through the fragment's
 * activityLauncher, and every other event is ignored.
 */
package com.gardarel.listings.questionnaire.photoupload

import app.photocache.PhotoToolInput

class PhotoEventLambda(val fragment: LQPhotoUploadFragment) : Function1<PhotoHighlightTool, Unit> {
    override fun invoke(event: PhotoHighlightTool) {
        if (event is PhotoHighlightTool.LaunchPhotoHighlightTool) {
            fragment.activityLauncher.launch(
                PhotoToolInput(
                    listingId = event.listingId,
                    photo = event.photo,
                    shape = event.shape,
                    isEditMode = event.isEditMode,
                    saveAsCopy = event.saveAsCopy
                ),
            )
        }
    }
}
