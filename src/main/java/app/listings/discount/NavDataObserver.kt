/*
 * Observer that passes each navigation request from the discount screen to the questionnaire view
 * model's form handler.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class NavDataObserver(
  private val fragment: LQDiscountFragment
) : Observer<LQNavigation.NavRequest> {

  override fun onChanged(lqNavData: LQNavigation.NavRequest) {
    fragment.run {
      questionnaireViewModel.handleFormRequest(lqNavData)
    }
  }
}
