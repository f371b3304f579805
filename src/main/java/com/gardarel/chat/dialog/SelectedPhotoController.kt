/*
 * Builds one SelectedPhotoModel per selected photo, in order, keyed by the hashCode of photoId; a
 * null list builds no models.
 */
package com.gardarel.chat.dialog

import com.airbnb.epoxy.TypedEpoxyController

class SelectedPhotoController : TypedEpoxyController<List<ChatDialogViewModel.SelectedPhoto>>() {
    override fun buildModels(data: List<ChatDialogViewModel.SelectedPhoto>?) {
        data?.forEach {
            SelectedPhotoModel(it).id(it.photoId.hashCode().toLong()).addTo(this)
        }
    }
}
