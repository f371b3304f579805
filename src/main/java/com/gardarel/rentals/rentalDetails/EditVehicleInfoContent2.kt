/*
 * Composable body that passes the presenter's DMV items, current step and selected index to the
 * fragment's DmvListContent, or skips its group.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.runtime.Composer
import app.review.Loading
import app.review.Resource

class EditVehicleInfoContent2(
  private val fragment: EditVehicleInfoFragment
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The group is skipped only when both the changed-flag check matches and the composer is
    // skipping; otherwise the presenter's state is read afresh.
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val items: Resource<List<DmvItemBox>> = l2.d_2.b(
        fragment.getPresenter().dmvFlow, Loading<List<DmvItemBox>>(), composer
      ).value
      fragment.DmvListContent(
        items, fragment.getPresenter().currentStep, fragment.getPresenter().selectedIndex, composer, 4104
      )
    }
  }
}
