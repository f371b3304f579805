package address.lambdas

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class PlacesAutocompleteLauncher(
    private val fragment: LQAddressFragment
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            val fields = listOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.FORMATTED_ADDRESS,
                Place.Field.ADDRESS_COMPONENTS
            )

            // Start the autocomplete intent.
            val intent = BasicPlaceAutocomplete.IntentBuilder()
                .setCountries(listOf("US"))
                .setTypesFilter(listOf("address"))
                .build(fragment.requireContext())
            // The result comes back through onActivityResult with this same request code 212,
            // which tells it apart from other results.
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, 212)
        }
    }
}
