package com.gardarel.chat.dialog

import androidx.lifecycle.MutableLiveData

private class MapPhotosToItemsAction(
    liveData: MutableLiveData<List<ChatViewModel.PhotoListItem>>,
    viewModel: ChatViewModel
) :
    Function1<List<ChatViewModel.Photo>, Unit> {
    private val liveData: MutableLiveData<List<ChatViewModel.PhotoListItem>>
    private val viewModel: ChatViewModel
    /**
     * Each row's click removes its photo from viewModel.photos by posting a changed copy; a null
     * list is left unchanged.
     */
    override fun invoke(photos: List<ChatViewModel.Photo>) {
        this.liveData.value =
            photos.map { photo -> ChatViewModel.PhotoListItem(photo = photo, onClick = { photo -> viewModel.photos.value?.toMutableList()?.apply { remove(photo) }?.let { viewModel.photos.value = it } })
        }
    }
    init {
        this.liveData = liveData
        this.viewModel = viewModel
    }
}
