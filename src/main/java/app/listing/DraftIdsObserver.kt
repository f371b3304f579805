/*
 * For every emitted id list, launches a coroutine in the view model's scope that runs DraftRemover
 * with those ids.
 */
package app.listing

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DraftIdsObserver(val viewModel: ListingsManagementViewModel) : Observer<List<Int>> {
    override fun onChanged(it: List<Int>) {
        viewModel.apply {
            viewModelScope.launch { DraftRemover(viewModel, it)() }
        }
    }
}
