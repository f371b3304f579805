/*
 * Shows an earnings-estimate form whose location comes from an embedded Places autocomplete
 * widget. onCreate injects the view-model factory and logger, onCreateView inflates and keeps the
 * data-bound layout, and onViewCreated binds the view model, configures and restyles the widget,
 * and wires click listeners and LiveData observers. A selected place or a search error both write
 * selectedLocation and then call updateEstimate, so the estimate always follows the current
 * location.
 */
package com.gardarel.authentication.calculator

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.banner.TextStyle
import app.bindings.ProfileFormBinding
import app.listing.di.BackClickListener
import app.listing.di.ClearSearchClickListener
import app.listing.di.EstimateTextObserver
import app.listing.di.EstimationCalculatorViewModel
import app.listing.di.SignUpClickListener
import app.listing.di.StorageTypesLoadedHandler
import app.models.AddressExtractor
import dagger.android.support.AndroidSupportInjection
import com.google.android.libraries.places.api.model.PlaceTypes
import animation.resolveThemeColor
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.gardarel.js.R
import io.EarningEstimationCalculatorScreen
import javax.inject.Inject

class EstimationCalculatorFragment: Fragment(),
PlaceSelectionListener
{
  // Created lazily on first access, so it works only after onCreate has injected factory.
  internal val viewModel:EstimationCalculatorViewModel by viewModels {factory}
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before viewModel or logger is touched; onResume and onViewCreated both depend on
    // the injected fields.
    AndroidSupportInjection.inject(this)
  }
  override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<ProfileFormBinding>(
      layoutInflater,
      R.layout.estimation_calculator_fragment,
      container,
      false
    )
    // Kept in a lateinit field for onViewCreated; reading it before onCreateView throws
    // UninitializedPropertyAccessException.
    this.binding = binding
    return binding.root
  }
  @Inject public lateinit var factory: ViewModelProvider.Factory
  lateinit var autoCompleteFragment: AutocompleteSupportFragment
  override fun onError(status: Status) {
    // Clears the text and location together so the estimate is not computed from a stale address.
    autoCompleteFragment .setText ("")
    viewModel.selectedLocation.value = null
    viewModel.updateEstimate()
  }
  override fun onPlaceSelected(place: Place) {
    val address = AddressExtractor.toAddress(place)
    viewModel.selectedLocation.value = address
    viewModel.updateEstimate()
    // If toAddress returns null, the location becomes null and the field is emptied.
    autoCompleteFragment . setText (address?.readableString ?: "")
  }
  lateinit var binding: ProfileFormBinding
  @Inject lateinit var logger: Logger

  override fun onResume() {
    super.onResume()
    logger.trackScreen(EarningEstimationCalculatorScreen.instance)
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setViewModel(viewModel)
    // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
    binding.lifecycleOwner = this
    requireContext().apply {
      view.findViewById<EditText>(R.id.places_autocomplete_search_input)?.setTextColor(obtainStyledAttributes(
        intArrayOf(android.R.attr.editTextColor)
      ).run {
        // Magenta is returned only when the theme has no editTextColor; the TypedArray is recycled
        // after reading.
        getColor(0, Color.MAGENTA)
          .also { recycle() }
      })
      // The Places client is initialized once per process, and later views reuse it.
      if (!Places.isInitialized()) Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_maps_api_key))
      // A missing or different fragment under this id throws here, before any widget setup runs.
      autoCompleteFragment = childFragmentManager.findFragmentById(
        R.id.autocompleteFragment) as AutocompleteSupportFragment
      // These fields are what the selected Place carries into AddressExtractor.
      autoCompleteFragment.setPlaceFields(
        listOf(
          Place.Field.FORMATTED_ADDRESS,
          Place.Field.ADDRESS_COMPONENTS,
          Place.Field.ID,
          Place.Field.DISPLAY_NAME,
          Place.Field.LOCATION
        )
      )
      autoCompleteFragment.setOnPlaceSelectedListener(this@EstimationCalculatorFragment)
      // Limits predictions to street addresses.
      autoCompleteFragment.setTypesFilter(listOf(PlaceTypes.ADDRESS))
      autoCompleteFragment.setHint(getString( R.string.where_are_you))
      // Replaces the widget's own clear handling; if the widget has no view yet, no listener is
      // attached.
      autoCompleteFragment.view?.findViewById<View>(
        R.id.places_autocomplete_clear_button
      )?.setOnClickListener(ClearSearchClickListener(this@EstimationCalculatorFragment))
      binding.imageView.setOnClickListener(BackClickListener(this@EstimationCalculatorFragment))
      binding.submitButton.setOnClickListener(SignUpClickListener(this@EstimationCalculatorFragment))
      val storageLoader = StorageTypesLoadedHandler(this@EstimationCalculatorFragment)
      // Observers use viewLifecycleOwner so they are dropped when the view is destroyed, not the
      // fragment.
      viewModel.storageTypeOptions.observe(
        viewLifecycleOwner
      ) { storageLoader.invoke(it) }
      viewModel.estimateText.observe(viewLifecycleOwner, EstimateTextObserver(
        this@EstimationCalculatorFragment
      ))
      // Restyle the search field and search button built into the Places autocomplete widget
      val autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocompleteFragment)
      // Nullable casts let styling be skipped when the widget's internal views are absent.
      val editText = autocompleteFragment?.view?.findViewById<View>(R.id.places_autocomplete_search_input) as AppCompatEditText?
      val searchText = autocompleteFragment?.view?.findViewById<View>(R.id.places_autocomplete_search_button) as AppCompatImageButton?
      editText?.setText(R.string.location)
      editText?.apply {
        setTextAppearance(R.style.NeighborAppText_TextMDRegular)
        // Typeface and color are set after setTextAppearance so the appearance does not override
        // them.
        typeface = ResourcesCompat.getFont(context, TextStyle.MdRegularTextStyle.INSTANCE.fontRes)
        setTextColor(requireContext().resolveThemeColor(R.color.gray_60_dynamic))
        gravity = Gravity.CENTER_VERTICAL
      }
      searchText?.apply {
        // Only the end padding is zeroed; the other sides keep their current values.
        setPadding(paddingStart, paddingTop, 0, paddingBottom)
        setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_location_pin))
      }
    }
  }
}
