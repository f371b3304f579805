// Stand-in for the Places SDK's AutocompleteSupportFragment, which the Places version served from Maven Central (6.x)
// no longer has: a search field (id places_autocomplete_search_input) that opens the SDK's PlaceAutocompleteActivity
// when clicked, then fetches the chosen prediction's place with the set fields and hands it to the listener (or the
// failure's status to its onError).
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.gardarel.js.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var placeFields: List<Place.Field> = emptyList()
    private var typesFilter: List<String> = emptyList()
    private var listener: PlaceSelectionListener? = null
    private lateinit var input: EditText

    private val autocomplete = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        when (result.resultCode) {
            PlaceAutocompleteActivity.RESULT_OK -> fetchPlace(PlaceAutocomplete.getPredictionFromIntent(data)?.placeId)
            PlaceAutocompleteActivity.RESULT_ERROR -> listener?.onError(PlaceAutocomplete.getResultStatusFromIntent(data))
        }
    }

    // The input sits in a frame: a fragment declared in a layout takes the tag's id on its root view.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        input = EditText(requireContext()).apply {
            id = R.id.places_autocomplete_search_input
            setHint(com.google.android.libraries.places.R.string.autocomplete_search_hint)
            isFocusable = false
            setOnClickListener {
                autocomplete.launch(PlaceAutocomplete.createIntent(requireContext()) {
                    setInitialQuery(text.toString())
                    if (typesFilter.isNotEmpty()) setTypesFilter(typesFilter)
                })
            }
        }
        return FrameLayout(requireContext()).apply { addView(input) }
    }

    fun setText(text: CharSequence?) {
        input.setText(text)
    }

    fun setHint(hint: CharSequence?) {
        input.hint = hint
    }

    fun setTypesFilter(types: List<String>) {
        typesFilter = types
    }

    fun setPlaceFields(fields: List<Place.Field>) {
        placeFields = fields
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
        this.listener = listener
    }

    private fun fetchPlace(placeId: String?) {
        placeId ?: return
        Places.createClient(requireContext()).fetchPlace(FetchPlaceRequest.newInstance(placeId, placeFields))
            .addOnSuccessListener { listener?.onPlaceSelected(it.place) }
            .addOnFailureListener { e ->
                listener?.onError((e as? ApiException)?.status ?: Status(CommonStatusCodes.ERROR, e.message))
            }
    }
}
