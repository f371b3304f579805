package description

import androidx.lifecycle.viewModelScope
import app.banner.WordCounter
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.description.LQDescriptionItem
import com.gardarel.listings.questionnaire.description.LQDescriptionViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import app.listing.repository.LQState
import kotlinx.coroutines.launch

/**
 * An action invoked when the expanded state of the screen is toggled, used to construct the data from the current state.
 */
internal class ToggleExpandedAction(private val viewModel: LQDescriptionViewModel) : () -> Unit {
    /**
     * Flips isExpanded first, so the rebuilt list reflects the new state. With no state, it still
     * flips but nothing is published.
     */
    public override fun invoke() {
        viewModel.isExpanded = !viewModel.isExpanded
        viewModel.viewModelScope.launch {
            val itemState: LQState? = viewModel.state.getValue()
            if (itemState != null) {
                val questionnaireDraft = itemState
                val items: MutableList<LQDescriptionItem> = ArrayList()

                // Add the page title depending on the context
                val titleRes: Int =
                    if (viewModel.launchMode.isFinalScreen())
                        R.string.lq_description_title_edit
                    else
                        R.string.lq_description_title
                items.add(LQDescriptionItem.LQPageTitle(titleRes))

                // Add the expandable tips item
                val listingSummary: String? = questionnaireDraft.summary

                // Counted once when the list is built. Edits made through the input callback
                // change the state but not this count until the list is rebuilt.
                val wordCount: Int = WordCounter.countWords(listingSummary)
                // The tips item carries a fresh ToggleExpandedAction, so each toggle rebuilds the
                // whole list.
                items.add(
                    LQDescriptionItem.LQExpandableInfoRow(
                        expanded = viewModel.isExpanded,
                        viewProvider = viewModel.viewProviderLazy.value,
                        onExpandCollapseClicked = ToggleExpandedAction(viewModel)
                    )
                )

                // Add the text input question
                items.add(
                    LQDescriptionItem.LQTextInputQuestion(preFilledText = listingSummary,
                        onTextChangedAction = { updatedText: String ->
                            // Load state, grab the current value, and skip if it's null.
                            val itemState: LQState? = viewModel.state.getValue()
                            if (itemState != null) {
                                // Save the updated text to the state
                                viewModel.stateLiveData
                                    .setValue(itemState.copy(summary = updatedText))
                            }
                        })
                )

                // Add the word counter
                val charCounter = ImageRequestOptions(
                    wordCount,
                    LIMIT,
                    wordCount < 25,
                    questionnaireDraft.elevateHostStandards
                )
                // belowLimit uses 25 words, while the counter limit is LIMIT. For example, 30
                // words shows green in the plain counter but an orange 30/50 under elevated
                // standards.
                items.add(LQDescriptionItem.CharCounterItem(charCounter))

                // Publish a copy of the items
                val itemsLiveData: MutableList<LQDescriptionItem> =
                    items.toMutableList()
                // setValue must run on the main thread, and viewModelScope launches on the main
                // dispatcher.
                viewModel.items.setValue(itemsLiveData)
            }
        }
    }

    companion object {
        // Minimum number of words asked for when elevated host standards apply.
        private const val LIMIT = 50
    }
}
