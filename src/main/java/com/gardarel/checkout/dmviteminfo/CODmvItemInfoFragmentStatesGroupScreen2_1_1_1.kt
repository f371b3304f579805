/*
 * Forwards a click to the loaded screen state's add-vehicle handler.
 */
package com.gardarel.checkout.dmviteminfo

import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success

private class CODmvItemInfoFragmentStatesGroupScreen2_1_1_1(
  private val state: Resource<CODmvItemInfoPresenter.ScreenState>
) : Function0<Unit> {
  /**
   * State must be Success, otherwise the cast throws.
   */
  override fun invoke() {
    (state as Success<CODmvItemInfoPresenter.ScreenState>).data.onAddVehicleClicked()
  }
}
