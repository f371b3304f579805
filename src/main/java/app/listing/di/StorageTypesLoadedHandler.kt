/*
 * Called with the loaded storage types. A null list is ignored. Otherwise the dropdown is enabled,
 * filled with the types' labels and given a listener that selects the clicked type.
 */
package app.listing.di

import android.widget.ArrayAdapter
import com.gardarel.authentication.calculator.EstimationCalculatorFragment
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingStorageType

internal class StorageTypesLoadedHandler(private val fragment: EstimationCalculatorFragment) : Function1<List<ListingStorageType>?, Unit> {
    override fun invoke(allStorageTypes: List<ListingStorageType>?) {
        allStorageTypes?.let {
            fragment.binding.storageTypeInput.isEnabled = true
            fragment.binding.storageTypeLayout.isEnabled = true
            // Labels are mapped in list order, which keeps dropdown positions aligned with
            // allStorageTypes for the click listener.
            val adapter = ArrayAdapter(
                fragment.requireContext(),
                R.layout.dropdown_popup_menu_item,
                allStorageTypes.map { it.label }
            )
            fragment.binding.storageTypeInput.setAdapter(adapter)
            fragment.binding.storageTypeInput.onItemClickListener = StorageTypeItemClickListener(fragment, allStorageTypes)
        }
    }
}
