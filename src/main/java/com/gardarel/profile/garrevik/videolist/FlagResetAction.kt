/*
 * A click callback that sets the visible flag to false, then calls onCloseClicked on the view
 * state.
 */
package com.gardarel.profile.garrevik.videolist

import c2.m1_2

class FlagResetAction(
    private val owner: VideoListViewModel.ViewState,
    private val visibleState: m1_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        this.visibleState.value = false
        this.owner.onCloseClicked()
    }
}
