/*
 * Runs a place-search tab with two ways to reach SearchActivity with an address string: a Places
 * autocomplete widget and a "near me" button. A picked place reaches onPlaceSelected, which passes
 * its formatted address straight on. The near-me path first goes through the location-permission
 * check, then reads the fused provider's last known location and gives it to SearchTabPresenter.
 * The presenter publishes the result in locationNearMe, and observeLiveData turns it into a
 * progress indicator, an activity launch or an error alert. Places is set up in onAttach and the
 * views are looked up in onViewCreated, before onResume touches them.
 */
package com.gardarel.search.tab

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenSearch
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.repositories.Store
import com.gardarel.search.R
import com.gardarel.search.SearchActivity
import com.gardarel.search.databinding.FragmentSearchTabBinding
import com.gardarel.utils.androidThemeColor
import com.gardarel.utils.ui.UiHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Request code for the location permission prompt; onRequestPermissionsResult acts only on results
 * that carry this code.
 */
private const val RC_LOCATION = 1000

class SearchTabFragment : Fragment(), PlaceSelectionListener {

  @Inject
  lateinit var factory: ViewModelProvider.Factory
  /**
   * Built through the injected factory, so it can only be read after onCreate has run the
   * injection.
   */
  private val presenter: SearchTabPresenter by viewModels { factory }
  private lateinit var binding: FragmentSearchTabBinding

  @Inject
  lateinit var logger: NeighborLogger

  @Inject
  lateinit var urlHelper: NeighborURLHelper

  @Inject
  lateinit var appCoordinator: AppCoordination

  @Inject
  lateinit var store: Store

  /**
   * Both are assigned in onViewCreated, which runs before onResume clears their text.
   */
  lateinit var autoCompleteFragment: AutocompleteSupportFragment
  lateinit var placeEditText: EditText
  /**
   * Stays null until onViewCreated; while it is null, searchNearMeClicked does nothing.
   */
  private var fusedLocationClient: FusedLocationProviderClient? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before the first read of presenter, because the viewModels delegate needs factory.
    AndroidSupportInjection.inject(this)
  }

  override fun onResume() {
    super.onResume()
    // Clears any query left from an earlier visit, so coming back from the search screen shows an
    // empty box.
    autoCompleteFragment.setText("")
    placeEditText.setText("")
    logger.logScreenView(ScreenSearch)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    binding = FragmentSearchTabBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
    setSearchTextColor()
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    observeLiveData()
  }

  private fun setSearchTextColor() {
    // Looked up by id under the binding root rather than through a binding property.
    placeEditText = binding.root.findViewById<EditText>(R.id.places_autocomplete_search_input)!!
    placeEditText.setTextColor(
      requireContext().androidThemeColor(
        android.R.attr.editTextColor
      )
    )
    placeEditText.gravity = Gravity.CENTER_VERTICAL
  }

  private fun observeLiveData() {
    presenter.locationNearMe.observe(viewLifecycleOwner, { location ->
      binding.progress.isVisible = location is Loading
      when (location) {
        is Success -> {
          startActivity(SearchActivity.prepareIntent(requireActivity(), location.data))
          // Clearing the value stops LiveData from handing this Success to the observer again when
          // the view is recreated, which would open SearchActivity a second time.
          presenter.locationNearMe.value = null
        }
        is ErrorResource -> {
          showNearMeError()
        }
        else -> {
          // do nothing
        }
      }
    })
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Places must be set up before the autocomplete child fragment is used; the isInitialized
    // check stops a second attach from setting it up again.
    initializePlaces(context)
  }

  override fun onStop() {
    super.onStop()
    // Keeps the progress indicator from still showing when the user comes back to the tab.
    binding.progress.isVisible = false
  }

  private fun initializePlaces(context: Context) {
    if (!Places.isInitialized()) {
      Places.initializeWithNewPlacesApiEnabled(context, getString(R.string.google_maps_api_key))
    }
  }

  private fun setupClickListeners() {
    // The cast throws if the layout holds no AutocompleteSupportFragment under this id.
    autoCompleteFragment =
      childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
    // FORMATTED_ADDRESS is the field onPlaceSelected passes on to the search.
    autoCompleteFragment.setPlaceFields(
      listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS)
    )
    autoCompleteFragment.setOnPlaceSelectedListener(this)
    binding.searchNearMe.setOnClickListener {
      checkLocationPermission()
    }
  }

  private fun searchNearMeClicked() {
    // lastLocation can deliver a null location, and the presenter turns that into a
    // locationNotFound error.
    fusedLocationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
      presenter.searchNearMeLocation(requireContext(), location, store.locale)
    }
  }

  private fun showNearMeError() {
    UiHelper.showSimpleAlert(
      requireContext(),
      R.string.places_search_error,
      getString(R.string.unableToUseYourLocation)
    )
  }

  /**
   * A granted permission searches at once, a prior denial shows the rationale dialog, and any
   * other case asks the system.
   */
  private fun checkLocationPermission() {
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      searchNearMeClicked()
    } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
      // The rationale dialog sends the user to the app's system settings instead of asking again.
      showLocationPermissionRationale()
    } else {
      requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RC_LOCATION)
    }
  }

  private fun showLocationPermissionRationale() {
    MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
      .setTitle(getString(R.string.permissionsNeeded))
      .setMessage(getString(R.string.locationPermissionNeeded))
      .setPositiveButton(getString(R.string.open_settings)) { _, _ ->
        appCoordinator.openAppSystemSettings(requireContext())
      }
      .setNegativeButton(getString(R.string.nevermind)) { dialog, _ ->
        dialog.cancel()
      }.show()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // An empty grantResults means the prompt was interrupted; a denial leaves the screen
    // unchanged.
    if (requestCode == RC_LOCATION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      searchNearMeClicked()
    }
  }

  override fun onPlaceSelected(place: Place) {
    // formattedAddress is filled only because setPlaceFields asked for it; a null value leads to
    // the couldNotLoadPlace alert.
    val address = place.formattedAddress
    if (address == null) {
      showErrorAlert(requireActivity(), appCoordinator, getString(R.string.couldNotLoadPlace))
    } else {
      startActivity(SearchActivity.prepareIntent(requireActivity(), address))
    }
  }

  override fun onError(status: Status) {

  }
}
