package com.gardarel.checkout.dmviteminfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gardarel.repositories.Loading

private class CODmvItemInfoFragmentOnCreateView1_1_1(
  private val fragment: CODmvItemInfoFragment
) {
  // Observes the screen state (starting as loading) and the summary dialog info, then renders the screen
  @Composable
  operator fun invoke() {
    val state = fragment.presenter.screenState.observeAsState(Loading())
    // Unlike the screen state, this has no initial value, so it is null until the parent presenter
    // emits.
    val state1 = fragment.parentPresenter.summaryDialogInfoResource.observeAsState()
    fragment.StatesGroupScreen(state.value, state1.value)
  }
}
