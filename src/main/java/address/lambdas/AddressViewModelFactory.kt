/*
 * Creates the AddressViewModel for the fragment. It supplies a geocoder in the tracker's locale,
 * whether the device has GPS hardware, the resources, the logger, and the questionnaire's current
 * flow.
 */
package address.lambdas

import android.content.pm.PackageManager
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.address.AddressViewModel
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressViewModelFactory(
    private val fragment: LQAddressFragment
) : ViewModelProvider.Factory {
    /**
     * Whatever class is requested, the result is always an AddressViewModel cast to T, so this
     * factory must only be asked for that class. The fragment must also be attached for
     * requireContext.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AddressViewModel(
        Geocoder(
            fragment.requireContext(),
            fragment.tracker.locale
        ),
        fragment.requireContext().packageManager.hasSystemFeature(
            PackageManager.FEATURE_LOCATION_GPS
        ),
        resources = fragment.resources,
        logger = fragment.logger,
        launchMode = fragment.questionnaireViewModel.currentFlow
    ) as T
}
