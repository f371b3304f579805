/*
 * Toggles a section title in the view model's expanded set: present titles collapse, others
 * expand, and a null set is left alone.
 */
package privador.handlers

import com.gardarel.chat.privador.PrivaDorViewModel

class TitleToggleLambda(val viewModel: PrivaDorViewModel) : (String) -> Unit {
    override fun invoke(clickedTitle: String) {
        val currentExpandedSections = viewModel.expandedSections.value
        // For example, with {"A"}, clicking "A" gives {} and clicking "B" gives {"A", "B"}.
        val newExpandedSections = if (currentExpandedSections?.contains(clickedTitle) == true) {
            currentExpandedSections.minus(clickedTitle)
        } else {
            currentExpandedSections?.plus(clickedTitle)
        }
        currentExpandedSections?.let { viewModel.expandedSections.value = newExpandedSections }
    }
}
