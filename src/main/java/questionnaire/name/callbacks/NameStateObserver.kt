/*
 * When a non-null state brings a listing name that differs from the shared draft's, copies the
 * name into the draft and asks the shared view model to update variations from that state.
 */
package questionnaire.name.callbacks

import app.dialog.BodyTextContent
import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.name.LQNameFragment

class NameStateObserver(private val fragment: LQNameFragment) : Function1<LQState?, Unit> {

  override fun invoke(state: LQState?) {
    if (state != null) {
      val sharedVM = fragment.sharedViewModel
      val oldState = sharedVM.localDraft.value
      val oldName = oldState?.listingName
      if (state.listingName != oldName) {
        // A null draft stays null.
        sharedVM.localDraftLiveData.let { data ->
          data.value = data.value?.copy(listingName = state.listingName)
        }
        val content = BodyTextContent(state)
        sharedVM.updateVariations(content)
      }
    }
  }
}
