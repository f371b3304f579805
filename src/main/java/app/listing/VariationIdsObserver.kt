/*
 * Copies each emitted id list into the view model's _selectedVariationIds from a coroutine
 * launched in viewModelScope.
 */
package app.listing

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VariationIdsObserver(val viewModel: ListingsManagementViewModel) : Observer<List<Int>> {
    override fun onChanged(it: List<Int>) {
        viewModel.apply { viewModelScope.launch { _selectedVariationIds.value = it } }
    }
}
