/*
 * Handles the Next button on the address screen by validating the current address, then either
 * navigating at once or geocoding first. A valid address needs a non-blank street1 and state, a
 * city passing hasNoDigits, a postal code passing isFiveDigits, and a type among the view model's
 * options. It also needs either the permission acknowledgement or the tertiary launch mode. The
 * geocoder is called synchronously inside onClick. A hit stores the state and coordinates before
 * navigating; a miss writes a confirmation prompt into cityInput.
 */
package address.lambdas

import android.view.View
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.address.AddressViewModel
import com.gardarel.listings.questionnaire.address.LQAddressFragment
import app.listing.repository.LQState
import animation.hasNoDigits
import animation.isFiveDigits
import java.io.IOException

internal class NextButtonClickListener(private val fragment: LQAddressFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.addressViewModel

        val addressState = viewModel.addressState
        val addressStateValue = addressState.value

        val validAddress = addressStateValue?.run {
            !street1.isNullOrBlank()
                && hasNoDigits(city)
                && !state.isNullOrBlank()
                && isFiveDigits(postalCode)
                && addressType in viewModel.typeOptions.typeOptions
                && (permissionToListAck == true || viewModel.launchMode ==
                QuestionnaireStep.TertiaryStep.instance)
        } ?: false

        // An invalid or missing address sets both hasValidAddress and validFlag to true and stops,
        // so no geocoding or navigation happens.
        if (!validAddress) {
            viewModel.hasValidAddress.value = true
            viewModel.validFlag.value = true
            return
        }

        viewModel.logger.setSourceComponent("next")

        val stateValue = addressState.value ?: return
        // stateCopy is the last state stored as formState. Only the successful geocoding branch
        // below replaces it.
        val stateCopy = viewModel.formState

        // Skip geocoding when the address fields match the last geocoded state and coordinates are known
        val sameAsPrevious = addressState.value?.run {
            latitude != null && longitude != null && stateCopy != null
                && stateCopy.street1 == street1
                && stateCopy.street2 == street2
                && stateCopy.city == city
                && stateCopy.state == state
                && stateCopy.postalCode == postalCode
        } ?: false

        if (sameAsPrevious) {
            viewModel.navigate()
        } else {
            // loadingFlag is cleared here only on failure; on success it is still true when
            // navigate is called.
            val loading = viewModel.loadingFlag
            loading.value = true

            val latLng = findClosestLatLng(stateValue, viewModel)

            if (latLng == null) {
                loading.value = false

                // The prompt embeds the address's formatAddress into the string resource and is
                // written to cityInput instead of navigating.
                viewModel.cityInput.value = viewModel.resources.getString(
                    R.string.address_looks_right_or_not,
                    stateValue.formatAddress
                )
            } else {
                // formState becomes the reference that the skip check compares against on the next
                // click.
                viewModel.formState = stateValue
                viewModel.coordinates.value = latLng
                viewModel.navigate()
            }
        }
    }

    /**
     * Asks the geocoder for at most one match of formatAddress, using an empty string if it is
     * null, and returns that match's latitude and longitude. It returns null when the result is
     * null or empty, or when an IOException is thrown; the exception is logged first.
     */
    private fun findClosestLatLng(
        addressState: LQState,
        viewModel: AddressViewModel
    ): Pair<Double, Double>? {
        return try {
            val streetAddress = addressState.formatAddress
            viewModel
                .geocoder
                .getFromLocationName(streetAddress ?: "", 1)
                ?.getOrNull(0)
                ?.let { address ->
                    Pair(address.latitude, address.longitude)
                }
        } catch (e: IOException) {
            viewModel.logger.logError("findClosestLatLng IOException")

            null
        }
    }
}
