/*
 * Handles dragging of uploaded photo rows: h, i and b animate the dragged view, and j rewrites the
 * photo order held by the fragment's host view model. A reorder reads the current bundle's photo
 * list, moves one photo in a mutable copy and publishes a new bundle through bundleLiveData, so
 * the existing list is not edited in place.
 */
package com.gardarel.listings.questionnaire.photoupload

import android.view.View
import app.photos.PhotoListUpdate
import com.airbnb.epoxy.c0_2

class PhotoDragCallbacks(val fragment: LQPhotoUploadFragment) :
    c0_2<UploadedPhotoEpoxyModel>() {

    override fun h(
        model: UploadedPhotoEpoxyModel,
        itemView: View
    ) {
        itemView.animate().alpha(1f).scaleX(1f).scaleY(1f)
    }

    override fun i(
        model: UploadedPhotoEpoxyModel,
        itemView: View
    ) {
        // Dims the view to half opacity and scales it up by 15 percent, and h and b return both to
        // 1.
        itemView.animate().alpha(0.5f).scaleX(1.15f).scaleY(1.15f)
    }

    override fun j(
        fromPosition: Int,
        toPosition: Int,
        itemView: View,
        modelBeingMoved: UploadedPhotoEpoxyModel,
    ) {
        val hostViewModel = fragment.hostViewModel

        val list = hostViewModel.currentBundle.value?.lqState?.photos
        if (list != null) {
            var selfId = modelBeingMoved.item.photo.photoId

            // The photo's list index is found by photoId, and the two adapter positions are only
            // used as a distance from it.
            val modelIndex = list.indexOfFirst { it.photoId == selfId }

            val oldList = hostViewModel.currentBundle.value?.lqState?.photos ?: emptyList()
            // Example: with photos [A, B, C, D] and B at index 1 dragged from position 2 to 4, B
            // is removed to leave [A, C, D], then inserted at 4 - 2 + 1 = 3, giving [A, C, D, B].
            val mutableList = oldList.toMutableList()
            // Move the dragged photo by the distance it was dragged in the list.
            mutableList.add(
                toPosition - fromPosition + modelIndex,
                mutableList.removeAt(modelIndex)
            )
            // Setting a LiveData value this way must happen on the main thread, and the bundle is
            // copied with the new order rather than changed.
            hostViewModel.bundleLiveData.value = hostViewModel.currentBundle.value?.copyWithLQStateUpdate(
                    PhotoListUpdate(mutableList)
                )
        }
    }

    override fun b(
        model: UploadedPhotoEpoxyModel,
        itemView: View
    ) {
        itemView.animate().alpha(1f).scaleX(1f).scaleY(1f)
    }

}
