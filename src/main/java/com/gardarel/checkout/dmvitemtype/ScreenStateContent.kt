/*
 * Feeds the presenter's screen-state LiveData into StatesGroupScreen as Compose state.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

import com.gardarel.repositories.Loading

@Composable
internal fun CODmvItemTypeFragment.ScreenStateContent() {
    // Each LiveData emission triggers recomposition, and the initial Loading covers the gap before
    // the first value arrives.
    val screenState by dmvItemTypePresenter.screenState.observeAsState(initial = Loading())
    StatesGroupScreen(screenState)
}
