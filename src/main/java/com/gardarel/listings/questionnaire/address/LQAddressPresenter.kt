/*
 * Drives the address step of a listing questionnaire: it holds the edited LQState, builds the
 * screen's row list from it, validates it and decides when to move on to the map step. Each change
 * to the state, the error-feedback flag or the error event rebuilds `items` through the
 * MediatorLiveData sources set up in init. Text listeners and auto-detected addresses replace the
 * state with field-level copies. On Next, the form must be valid; then coordinates are geocoded
 * only when the address differs from the last geocoded one, and the result is either forwarded
 * with navigation or turned into a verification prompt.
 */
package com.gardarel.listings.questionnaire.address

import android.content.res.Resources
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.RemoteException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.static_.AddressStateData
import com.gardarel.utils.isValidCityName
import com.gardarel.utils.isValidPostalCode
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LQAddressPresenter(
  val geoCoder: Geocoder,
  val systemHasGPSFeature: Boolean,
  val resources: Resources,
  val logger: NeighborLogger
) : ViewModel() {
  /**
   * For error messages whose visibility is not already chained with underlying data
   */
  val promptErrorMessage = LiveEvent<String>()
  /**
   * Shown while geocoding on Next and during current-location detection; every terminating branch
   * of those flows sets it back to false.
   */
  val showLoadingOverlay = MutableLiveData(false)
  /**
   * Carries the fully formatted "does this address look right" message, emitted only when forward
   * geocoding on Next finds nothing.
   */
  val promptAddressVerification = LiveEvent<String>()
  /**
   * Coordinates handed forward before navigating; (null, null) means the user chose to continue
   * without coordinates.
   */
  val latLngUpdate = LiveEvent<Pair<Double?, Double?>>()
  /**
   * Emitted only as true, from onAutoDetectLocationClicked.
   */
  val detectCurrentLocation = LiveEvent<Boolean>()

  // region Listing Questionnaire State Data
  private val _localLqStateData = MutableLiveData<LQState>()
  /**
   * Read-only view of the edited state; every field edit replaces the whole value with a copy,
   * which re-triggers the items source.
   */
  val localLqStateData: LiveData<LQState> get() = _localLqStateData
  // endregion.

  /** Whether errors in the address fields are shown. */
  private val showErrorFeedback = MutableLiveData(false)

  /**
   * Address data for which lat lng are known. Set on first load and on next button press if lat
   * lng had to be refreshed.
   */
  var coordinatedLqState: LQState? = null

  /**
   * Last reverse-geocoded address applied to the form; kept as-is and not cleared when the user
   * later edits fields.
   */
  var autoDetectedAddress: Address? = null

  /**
   * Row list for the screen, rebuilt asynchronously by refreshItems whenever any of the three
   * sources in init emits.
   */
  val items: MediatorLiveData<List<LQAddressRowItem>> = MediatorLiveData()

  val navigationEvent = LiveEvent<NavDirections>()

  /**
   * Becomes true on the first state emission and stays true afterwards.
   */
  val showFooter = MediatorLiveData<Boolean>()

  init {
    // An error event also rebuilds rows, which restores the input row hidden during location
    // detection.
    items.addSource(localLqStateData) { refreshItems() }
    items.addSource(promptErrorMessage) { refreshItems() }
    items.addSource(showErrorFeedback) { refreshItems() }
    showFooter.addSource(localLqStateData) { showFooter.value = true }
  }

  fun onLQStateUpdated(lqState: LQState) {
    // Only on first load: show error feedback if any of the address fields is already set
    if (localLqStateData.value == null) {
      // With all four fields null the flag stays false, so a fresh form shows no errors until Next
      // fails validation.
      showErrorFeedback.value = setOf(lqState.street1, lqState.city, lqState.state, lqState.postalCode).any { it != null }
      coordinatedLqState = lqState
    }
    // Later updates are ignored unless an address field or coordinate differs, so repeated
    // identical emissions don't overwrite in-progress edits or rebuild rows.
    if (localLqStateData.value == null || isModifiedAddressData(lqState)) {
      _localLqStateData.value = lqState
    }
  }

  /**
   * Compares the seven address and coordinate fields against the current value; any single
   * difference counts as modified.
   */
  private fun isModifiedAddressData(newState: LQState) =
    newState.street1 != localLqStateData.value?.street1 || newState.street2 != localLqStateData.value?.street2 || newState.city != localLqStateData.value?.city ||
      newState.state != localLqStateData.value?.state || newState.postalCode != localLqStateData.value?.postalCode || newState.latitude != localLqStateData.value?.latitude ||
      newState.longitude != localLqStateData.value?.longitude

  private fun refreshItems(currentLocationFetchInProgress: Boolean = false) {
    viewModelScope.launch {
      // Does nothing while no state has arrived yet; the source callbacks pass no argument, so
      // they always rebuild with the input row visible.
      items.value = prepareRows(localLqStateData.value ?: return@launch, currentLocationFetchInProgress)
    }
  }

  private fun prepareRows(
    lqState: LQState,
    currentLocationFetchInProgress: Boolean = false
  ) = mutableListOf<LQAddressRowItem>()
    .apply {
      add(
        LQAddressRowItem.LQPageTitle(
          titleRes = R.string.lq_address_title,
          description = R.string.lq_address_desc
        )
      )
      // The auto-detect row is offered only when the device reports GPS support.
      if (systemHasGPSFeature) {
        add(
          LQAddressRowItem.LQAutoDetectAddressRow(
            onClick = {
              onAutoDetectLocationClicked()
            }
          )
        )
      }
      // While a location fetch runs the form is hidden, so the rows are just the title and, with
      // GPS, the auto-detect row.
      if (!currentLocationFetchInProgress) {
        add(prepareAddressInputRow(lqState))
      }
    }.toList()

  private fun prepareAddressInputRow(lqState: LQState) =
    LQAddressRowItem.LQAddressInputRow(
      street1 = lqState.street1,
      street2 = lqState.street2,
      city = lqState.city,
      state = lqState.state,
      postalCode = lqState.postalCode,
      states = AddressStateData.allStateCodeToName.values.sorted(),
      errorFeedbackData = lqState.getErrorFeedbackData(),
      street1Listener = {
        onStreet1TextChanged(it)
      },
      street2Listener = {
        onStreet2TextChanged(it)
      },
      cityListener = {
        onCityTextChanged(it)
      },
      stateListener = {
        onStateTextChanged(it)
      },
      postalCodeListener = {
        onPostalCodeTextChanged(it)
      }
    )

  private fun LQState.getErrorFeedbackData(): LQAddressRowItem.ErrorFeedbackData? {
    // Returns null until feedback is switched on, so the input row shows no errors; afterwards
    // each field gets its error string only when its check fails.
    if (showErrorFeedback.value != true) return null
    return LQAddressRowItem.ErrorFeedbackData(
      street1Error = if (!isValidStreet1()) R.string.lq_address_street1_error else null,
      cityError = if (!isValidCity()) R.string.lq_address_city_error else null,
      stateError = if (!isValidAddressState()) R.string.lq_address_state_error else null,
      zipError = if (!isValidPostalCode()) R.string.lq_address_zip_error else null,
    )
  }

  private fun LQState.isValidPostalCode(): Boolean {
    return postalCode.isValidPostalCode()
  }

  private fun LQState.isValidAddressState(): Boolean {
    return !state.isNullOrBlank()
  }

  private fun LQState.isValidCity(): Boolean {
    return city.isValidCityName()
  }

  private fun LQState.isValidStreet1(): Boolean {
    return !street1.isNullOrBlank()
  }

  private fun onStreet1TextChanged(text: String) {
    localLqStateData.value?.let { _localLqStateData.value = it.copy(street1 = text) }
  }

  private fun onStreet2TextChanged(text: String) {
    localLqStateData.value?.let { _localLqStateData.value = it.copy(street2 = text) }
  }

  private fun onCityTextChanged(text: String) {
    localLqStateData.value?.let { _localLqStateData.value = it.copy(city = text) }
  }

  private fun onStateTextChanged(text: String) {
    localLqStateData.value?.let { _localLqStateData.value = it.copy(state = text) }
  }

  private fun onPostalCodeTextChanged(text: String) {
    localLqStateData.value?.let { _localLqStateData.value = it.copy(postalCode = text) }
  }

  /**
   * Proceeds only on a valid form; otherwise it turns on error feedback, which rebuilds rows with
   * the per-field errors.
   */
  fun onNextClicked() {
    if (!isValidForm()) {
      showErrorFeedback.value = true
      return
    }
    logger.setSourceComponent("next")
    localLqStateData.value?.let { effectiveLqState ->
      // If lat lng has never been found for the data OR address has been changed since last verification,
      // attempt to find new latLng
      if (requireCoordinateRefresh()) {
        showLoadingOverlay.value = true
        // Geocoding runs inline here; on success the current state becomes the new reference for
        // later requireCoordinateRefresh checks.
        val latLng = findClosestLatLng(effectiveLqState)
        if (latLng != null) {
          coordinatedLqState = effectiveLqState
          latLngUpdate.value = latLng
          navigationEvent.value = LQAddressFragmentDirections.actionLQAddressFragmentToLQAddressMapFragment()
        } else {
          showLoadingOverlay.value = false
          // Prompt user to see if address looks right
          promptAddressVerification.value =
            resources.getString(
              R.string.address_looks_right_or_not,
              effectiveLqState.makeFullAddress()
            )
        }
      } else {
        // Use what is already sent
        navigationEvent.value = LQAddressFragmentDirections.actionLQAddressFragmentToLQAddressMapFragment()
      }
    }
  }

  /**
   * True when the state lacks either coordinate, nothing was geocoded yet, or any of the five
   * address text fields differs from coordinatedLqState. Example: coordinates set and
   * coordinatedLqState equal except city changed from "Aston" to "Boston" gives true, so Next
   * geocodes again.
   */
  private fun requireCoordinateRefresh(): Boolean {
    val effectiveState = localLqStateData.value
    return effectiveState?.latitude == null || effectiveState.longitude == null ||
      coordinatedLqState == null ||
      coordinatedLqState?.street1 != effectiveState.street1 || coordinatedLqState?.street2 != effectiveState.street2 ||
      coordinatedLqState?.city != effectiveState.city || coordinatedLqState?.state != effectiveState.state ||
      coordinatedLqState?.postalCode != effectiveState.postalCode
  }

  private fun findClosestLatLng(lqState: LQState): Pair<Double, Double>? {
    return try {
      // Asks for at most one match and takes its latitude and longitude; an empty result list
      // gives null, as does an IOException.
      geoCoder.getFromLocationName(
        lqState.makeFullAddress(),
        1
      ).getOrNull(0)?.let { Pair(it.latitude, it.longitude) }
    } catch (e: IOException) {
      logger.logDebug("findClosestLatLng IOException")
      null
    }
  }

  /**
   * A null state is invalid; otherwise street1 and state must be non-blank and city and postal
   * code must pass the shared validators.
   */
  private fun isValidForm(state: LQState? = localLqStateData.value) =
    state != null && state.isValidStreet1() && state.isValidCity() && state.isValidAddressState() && state.isValidPostalCode()

  fun onAutoDetectLocationClicked() {
    // Hides the input row before the detection event goes out so the form can't be edited
    // mid-fetch.
    refreshItems(currentLocationFetchInProgress = true)
    detectCurrentLocation.value = true
    showLoadingOverlay.value = true
  }

  fun onLocationPermissionDenied() {
    // Rebuilds with the default flag, bringing the input row back.
    refreshItems()
    showLoadingOverlay.value = false
  }

  /**
   * Whatever the branch, the overlay is cleared at the end; a null location, no match, or a
   * RemoteException or IOException all produce the same "enter manually" message.
   */
  fun onCurrentLocationResultAvailable(location: Location?) = viewModelScope.launch {
    if (location == null) {
      promptErrorMessage.value = resources.getString(R.string.could_not_find_location_enter_manually)
    } else {
      try {
        // Reverse geocoding runs on the IO dispatcher, and the result is applied back on the
        // scope's dispatcher.
        withContext(Dispatchers.IO) { geoCoder.getFromLocation(location.latitude, location.longitude, 1) }.getOrNull(0)?.let { fetchedAddress ->
          applyAutoDetectedAddress(fetchedAddress)
        } ?: run {
          promptErrorMessage.value = resources.getString(R.string.could_not_find_location_enter_manually)
          // The explicit rebuild restores the input row alongside the error event's own rebuild.
          refreshItems()
        }
      } catch (e: RemoteException) {
        promptErrorMessage.value = resources.getString(R.string.could_not_find_location_enter_manually)
      } catch (e: IOException) {
        promptErrorMessage.value = resources.getString(R.string.could_not_find_location_enter_manually)
      }
    }
    showLoadingOverlay.value = false
  }

  private fun applyAutoDetectedAddress(fetchedAddress: Address) {
    // Cut the first address line at the city so only the street part is kept in street1;
    // the second address line goes to street2.
    var addressStreetName = fetchedAddress.getAddressLine(0)
    // Example: line "12 Oak St, Springfield, IL 62701" with locality "Springfield" finds ",
    // Springfield," at index 9 and keeps "12 Oak St". An index of 0 or -1 leaves the line whole.
    val indexOfCity = addressStreetName.indexOf(", ${fetchedAddress.locality},")
    if (indexOfCity > 0) {
      addressStreetName = addressStreetName.substring(0, indexOfCity)
    }

    // Applied only when a state exists; latitude and longitude are left unchanged, so the next
    // Next press sees the changed address and geocodes again.
    localLqStateData.value?.let {
      autoDetectedAddress = fetchedAddress
      _localLqStateData.value = it.copy(
        street1 = addressStreetName,
        street2 = fetchedAddress.getAddressLine(1),
        city = fetchedAddress.locality,
        state = fetchedAddress.adminArea,
        postalCode = fetchedAddress.postalCode
      )
    }
  }

  /**
   * Called when the user accepts the unverified address after the verification prompt.
   */
  fun onContinueWithThisAddressClicked() {
    // Move forward with this address instead, without lat lng
    latLngUpdate.value = Pair(null, null)
    navigationEvent.value = LQAddressFragmentDirections.actionLQAddressFragmentToLQAddressMapFragment()
  }

  /**
   * Clears the overlay when the screen resumes.
   */
  fun onScreenResume() {
    showLoadingOverlay.value = false
  }
}
