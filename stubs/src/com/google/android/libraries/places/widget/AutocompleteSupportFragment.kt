// Stand-in for the Places SDK's AutocompleteSupportFragment, which the Places version served from Maven Central (6.x)
// no longer has (and whose suggestions come from Google's servers): a search field (id places_autocomplete_search_input)
// that completes to the place its input names when the user submits it: the input is the place's id, name and
// address, and its coordinates, city and state come from the platform's geocoder (none when it finds nothing; the city
// and state are then the input's last two parts). The listener gets the
// place, or an error status for an empty input.
package com.google.android.libraries.places.widget

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.gardarel.js.R
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var placeFields: List<Place.Field> = emptyList()
    private var listener: PlaceSelectionListener? = null
    private lateinit var input: EditText

    // The input sits in a frame: a fragment declared in a layout takes the tag's id on its root view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        input = AppCompatEditText(requireContext()).apply {
            id = R.id.places_autocomplete_search_input
            setHint(com.google.android.libraries.places.R.string.autocomplete_search_hint)
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ -> complete(text.toString().trim()); true }
        }
        return FrameLayout(requireContext()).apply { addView(input) }
    }

    fun setText(text: CharSequence?) {
        input.setText(text)
    }

    fun setHint(hint: CharSequence?) {
        input.hint = hint
    }

    /** The stand-in completes any input: a types filter narrows nothing here. */
    fun setTypesFilter(types: List<String>) {}

    fun setPlaceFields(fields: List<Place.Field>) {
        placeFields = fields
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
        this.listener = listener
    }

    /** The city and state: the geocoder's, else the input's last two parts ("Austin, TX 78701": Austin, TX). */
    private fun components(query: String, address: Address?): List<AddressComponent> {
        val parts = query.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val city = address?.locality ?: parts.getOrNull(parts.size - 2)
        val state = address?.adminArea ?: parts.takeIf { it.size > 1 }?.last()?.substringBefore(" ")
        return listOfNotNull(city?.let { AddressComponent.builder(it, listOf("locality")).build() },
            state?.let { AddressComponent.builder(it, listOf("administrative_area_level_1")).build() })
    }

    private fun complete(query: String) {
        if (query.isEmpty()) {
            listener?.onError(Status(CommonStatusCodes.ERROR, "Nothing to search for"))
            return
        }
        val select = { address: Address? ->
            listener?.onPlaceSelected(Place.builder().setId(query).setDisplayName(query).setFormattedAddress(query)
                .setLocation(address?.let { LatLng(it.latitude, it.longitude) })
                .setAddressComponents(AddressComponents.newInstance(components(query, address))).build())
        }
        val geocoder = Geocoder(requireContext())
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    input.post { select(addresses.firstOrNull()) }
                }

                override fun onError(errorMessage: String?) {
                    input.post { select(null) }
                }
            })
        } else {
            @Suppress("DEPRECATION")
            select(runCatching { geocoder.getFromLocationName(query, 1)?.firstOrNull() }.getOrNull())
        }
    }
}
