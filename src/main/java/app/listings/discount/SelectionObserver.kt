/*
 * Copies the discount flag from each non-null LQState into the questionnaire's local draft and
 * variation metadata. It writes only when the flag differs from the draft.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import app.listing.repository.LQState
import com.gardarel.models.ListingFieldKey
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class SelectionObserver(
  private val fragment: LQDiscountFragment
) : Observer<LQState?> {

  override fun onChanged(state: LQState?) {
    if (state != null) {
      fragment.run {
        questionnaireViewModel.run {
          val activeListing = localDraft.value
          // With no draft, the check still differs unless the state's flag is also null.
          if (activeListing?.firstMonthDiscount != state.firstMonthDiscount) {
            // copy on a null draft yields null, so the draft stays null in that case.
            localDraftLiveData.value = activeListing?.copy(
              firstMonthDiscount = state.firstMonthDiscount
            )
            // The flag is stored as text, so a null flag is written as the string "null".
            updateVariations {
              it.copyWithUpdatedMetadata(ListingFieldKey.FirstMonthDiscountKey.instance, state.firstMonthDiscount.toString())
            }
          }
        }
      }
    }
  }
}
