/*
 * Coroutine body that rebuilds the screen items from the current answer state and publishes them,
 * or does nothing while no answer state exists.
 */
package app.listing3

import com.gardarel.listings.questionnaire.type.SpaceTypeViewModel
import kotlinx.coroutines.CoroutineScope

class ListFetchCoroutine(
    private val viewModel: SpaceTypeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.answerState.value?.let { answerState ->
            viewModel.screenItems.value = viewModel.buildItems(answerState)
        }
    }
}
