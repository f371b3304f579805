/*
 * Starts LoadDataAction in the view model's own scope, so the load is cancelled when that view
 * model is cleared.
 */
package app.observers

import androidx.lifecycle.viewModelScope
import app.inquiry.ListingDetailViewModel
import app.inquiry.LoadDataAction
import kotlinx.coroutines.launch

class LoadConversationCoroutine(val coordinator: ListingDetailViewModel) {
    suspend operator fun invoke() {
        // launch returns at once, so invoke finishes before the load has done any work.
        coordinator.viewModelScope.launch(block = LoadDataAction(coordinator))
    }
}
