/*
 * Builds the screen's item list, a title then a name input prefilled from the navigation state,
 * whose edits feed NameTextUpdateListener.
 */
package questionnaire.name.callbacks

import com.gardarel.listings.questionnaire.name.LQNameItem
import com.gardarel.listings.questionnaire.name.LQNameViewModel

class BuildModelsCoroutine(private val viewModel: LQNameViewModel) {
  suspend fun invoke() {
    // Without a state, items keeps its previous value.
    val initialState = viewModel.navigation.value ?: return
    val mutableList = mutableListOf<LQNameItem>()
    mutableList.add(LQNameItem.LQPageTitleWithDescription())
    mutableList.add(LQNameItem.LQTextInputQuestion(preFilledText = initialState.listingName,
        onTextChangedAction = NameTextUpdateListener(viewModel)))
    viewModel.items.value = mutableList.toList()
  }
}
