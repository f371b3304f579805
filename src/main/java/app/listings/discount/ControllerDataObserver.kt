/*
 * Observer that feeds every emitted list of DiscountItem into the fragment's controller. The
 * controller's data always reflects the latest list.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import com.gardarel.listings.questionnaire.discount.DiscountItem
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class ControllerDataObserver(
  private val fragment: LQDiscountFragment
) : Observer<List<DiscountItem>> {

  override fun onChanged(data: List<DiscountItem>) {
    fragment.controller.setData(data)
  }
}
