/*
 * Turns a photo list into list items and posts them to the given LiveData. Each item's click
 * removes the photo passed to that click from the view model's photos and republishes the list.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.MutableLiveData

private class MapPhotosToItemsAction(
    liveData: MutableLiveData<List<ChatDialogViewModel.PhotoListItem>>,
    viewModel: ChatDialogViewModel
) :
    Function1<List<ChatDialogViewModel.Photo>, Unit> {
    private val liveData: MutableLiveData<List<ChatDialogViewModel.PhotoListItem>>
    private val viewModel: ChatDialogViewModel
    override fun invoke(photos: List<ChatDialogViewModel.Photo>) {
        // The click removes only the first equal photo, and nothing changes while the view model's
        // photos are null.
        this.liveData.value =
            photos.map { photo -> ChatDialogViewModel.PhotoListItem(photo = photo, onClick = { photo -> viewModel.photos.value?.toMutableList()?.apply { remove(photo) }?.let { viewModel.photos.value = it } })
        }
    }
    init {
        this.liveData = liveData
        this.viewModel = viewModel
    }
}
