package questionnaire.name.callbacks

import com.gardarel.listings.questionnaire.name.LQNameViewModel

/**
 * Copies the edited name into the listing state.
 */
class NameTextUpdateListener(private val viewModel: LQNameViewModel) :
    Function1<String, Unit> {
  override fun invoke(updatedText: String) {
    // Push a copy of the current state carrying the edited name
    val oldState = viewModel.navigation.value
    // With no current state the edit is dropped rather than starting a new state.
    if (oldState != null) {
      val copy = oldState.copy(listingName = updatedText)
      viewModel.navigationEvents.value = copy
    }
  }
}
