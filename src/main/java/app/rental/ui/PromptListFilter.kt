/*
 * Removes one reservation's prompt from the loaded prompt page and records its id as dismissed.
 */
package app.rental.ui

import app.links.transformResource

internal class PromptListFilter(private val viewModel: ReviewPromptsViewModel, private val promptId: Int) {
    suspend fun filter() {
        // The safe call leaves a null state null; otherwise only page entries whose reservationId
        // equals promptId are dropped.
        viewModel.availablePromptsState.value = viewModel.availablePromptsState.value?.transformResource { response ->
            response?.copy(page = response.page.filter {
                it.reservationId != promptId
            })
        }
        // A null dismissed collection is treated as empty before the id is added.
        viewModel.dismissedPromptIds.value = viewModel.dismissedPromptIds.value.orEmpty() + promptId
    }
}
