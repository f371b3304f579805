/*
 * Publishes a Refreshed event on the view model's UI event stream.
 */
package com.gardarel.profile.garrevik.videolist

import com.gardarel.profile.garrevik.videolist.GarreVikViewModel.UiEvent

internal suspend fun GarreVikViewModel.postRefreshed() {
    uiEvents.value = UiEvent.Refreshed
}
