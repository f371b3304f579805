/*
 * A composable wrapper that renders VideoListSection for the view state it was built with.
 */
package com.gardarel.profile.garrevik.videolist

import androidx.compose.runtime.Composable

class ContentWrapper(
    private val owner: VideoListViewModel.ViewState,
    private val changedFlags: Int
) {

    @Composable
    operator fun invoke() {
        VideoListSection(owner)
    }
}
