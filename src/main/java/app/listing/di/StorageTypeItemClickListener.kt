/*
 * Stores the picked storage type in the view model and requests a fresh estimate.
 */
package app.listing.di

import android.view.View
import android.widget.AdapterView
import com.gardarel.authentication.calculator.EstimationCalculatorFragment
import com.gardarel.repositories.network.listing.ListingStorageType

internal class StorageTypeItemClickListener(
    private val fragment: EstimationCalculatorFragment,
    private val allStorageTypes: List<ListingStorageType>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The position indexes allStorageTypes directly, so the dropdown items must follow that
        // list's order, as StorageTypesLoadedHandler builds them.
        fragment.viewModel.selectedStorageType.value = allStorageTypes[position]
        fragment.viewModel.updateEstimate()
    }
}
