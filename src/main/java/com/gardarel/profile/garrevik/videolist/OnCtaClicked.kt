package com.gardarel.profile.garrevik.videolist

import com.gardarel.profile.garrevik.videolist.GarreVikViewModel.UiEvent

// Reports that everything was watched, otherwise opens the first video not yet completed.
internal fun GarreVikViewModel.onCTAClicked() {
    val videos = videos.value.orEmpty()
    // An empty list fails this check and has no video to launch, so nothing happens.
    if (videos.isNotEmpty() && videos.all { it.isCompleted }) {
        uiEvents.value = UiEvent.AllWatched
        return
    }
    videos.firstOrNull { !it.isCompleted }?.let(::launchVideo)
}

internal fun GarreVikViewModel.onCTAClickedReference(): () -> Unit = ::onCTAClicked
