/*
 * Creates the address map view model from fragment state: the questionnaire's current flow as
 * launch mode, the fragment's resources, and its helper as logger.
 */
package addressmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

/**
 * The factory to create associated ViewModel for Address map screen
 */
class ViewModelFactory(private val fragment: LQAddressMapFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T = with(fragment) {
        AddressMapViewModel(
            launchMode = questionnaireViewModel.currentFlow,
            resources = resources,
            logger = helper
        ) as T
    }
}
