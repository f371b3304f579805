/*
 * Runs the address step of the listing questionnaire. It puts a controller on a recycler view and
 * observes LiveData on a fragment-scoped AddressViewModel and an activity-scoped questionnaire
 * view model, passing each change to a handler object built with this fragment. The current
 * location comes from the fused provider's last known fix and is reverse-geocoded off the main
 * thread. Place picks from autocomplete arrive through onActivityResult. Both paths write into the
 * same view-model fields (street input, address state, loadingFlag, validFlag), so the observers
 * wired in onViewCreated react to either source alike.
 */
package com.gardarel.listings.questionnaire.address

import address.lambdas.AddressLoadingObserver
import address.lambdas.AddressViewModelFactory
import address.lambdas.NextButtonClickListener
import address.lambdas.AddressDetailsUpdater
import address.lambdas.PlacesAutocompleteLauncher
import address.lambdas.AddressFooterToggleHandler
import address.lambdas.AddressConfirmDialogHandler
import address.lambdas.AddressFragmentRefreshHandler
import address.lambdas.LatLngSelectionHandler
import address.lambdas.AddressFormHandler
import address.lambdas.AddressListUpdater
import address.lambdas.AddressLoadingVisibilityHandler
import address.lambdas.LqNavDataHandler
import address.lambdas.AddressRecyclerScrollReset
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import animation.GridItemAnimator
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete
import com.google.android.libraries.places.widget.BasicPlaceAutocompleteActivity
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import databinding.FragmentLqAddressBinding
import dagger.android.support.AndroidSupportInjection
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.Logger
import app.navigation4.Navigator
import placeaddress.toAddress
import app.review.UserPreferences

/**
 * Injected fields are only usable after onCreate runs the injector, and binding and controller are
 * only set once the view exists.
 */
class LQAddressFragment : Fragment() {

    //region INJECTIONS
    @Inject @Suppress("LateinitUsage") lateinit var logger: Logger
    @Inject @Suppress("LateinitUsage") lateinit var navigator: Navigator
    @Inject @Suppress("LateinitUsage") lateinit var tracker: UserPreferences
    /**
     * Consumed by the activityViewModels delegate below, so it must be injected before
     * questionnaireViewModel is first read.
     */
    @Inject @Suppress("LateinitUsage") lateinit var factory: ViewModelProvider.Factory
    //endregion

    // region DATA
    var locationClient: FusedLocationProviderClient? = null
    /**
     * Assigned in onViewCreated and attached to the recycler view there.
     */
    @Suppress("LateinitUsage") lateinit var controller: LQAddressController
    /**
     * Created lazily on first access and scoped to this fragment, so it is separate from the
     * activity-wide questionnaire state and is rebuilt with a new fragment instance.
     */
    val addressViewModel: AddressViewModel by lazy {
        ViewModelProvider(this, AddressViewModelFactory(this))[AddressViewModel::class.java]
    }
    /**
     * Scoped to the activity, so the draft it holds is the one other questionnaire steps see.
     */
    val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }
    // endregion

    // region VIEWS
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        AddressLoadingObserver(this)
    )
    /**
     * Set in onCreateView; any access before that throws.
     */
    @Suppress("LateinitUsage") lateinit var binding: FragmentLqAddressBinding
    // endregion

    // region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate so that every later lifecycle step sees the
        // injected fields filled.
        AndroidSupportInjection.inject(this)
    }
    // endregion

    // region onCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentLqAddressBinding.inflate(layoutInflater).also { binding = it }.root
    // endregion

    override fun onResume() {
        super.onResume();
        // Clears any loading state still set when the fragment was paused, so the observer on
        // loadingFlag gets false each time the fragment resumes.
        addressViewModel.loadingFlag.value =false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new client is fetched each time the view is created.
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        GridItemAnimator(requireContext()).let { binding.recyclerView.itemAnimator = it }
        LQAddressController().also {
            controller = it
            binding.recyclerView.setController(it)
        }
        // init places
        if (!Places.isInitialized())
            // Guarded so the Places SDK is initialised only once per process, with the key read
            // from resources.
            Places.initializeWithNewPlacesApiEnabled(requireContext(), getString(R.string.google_maps_api_key))

        // region subscribe to viewModel
        //region epoxy controller data
        addressViewModel.items.observe(viewLifecycleOwner, Observer(AddressListUpdater(this)))
        // A null draft is skipped; only a present draft reaches the form handler.
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(AddressFormHandler(this)) }
        //endregion

        //region button state
        addressViewModel.canProceed.observe(viewLifecycleOwner, Observer(AddressFooterToggleHandler(this)))
        //endregion

        //region models
        addressViewModel.addressState.observe(viewLifecycleOwner, Observer(AddressDetailsUpdater(this)))
        addressViewModel.coordinates.observe(viewLifecycleOwner, Observer(LatLngSelectionHandler(this)))
        addressViewModel.loadingFlag.observe(viewLifecycleOwner, Observer(AddressLoadingVisibilityHandler(this)))
        addressViewModel.validFlag.observe(viewLifecycleOwner, Observer(AddressRecyclerScrollReset(this)))
        //endregion

        //region toggles
        addressViewModel.commercialFlag.observe(viewLifecycleOwner, Observer(AddressFragmentRefreshHandler(this)))
        addressViewModel.apartmentFlag.observe(viewLifecycleOwner, Observer(PlacesAutocompleteLauncher(this)))
        //endregion

        //region geocoding
        addressViewModel.cityInput.observe(viewLifecycleOwner, Observer(AddressConfirmDialogHandler(this)))
        //endregion
        // endregion

        // region button actions
        binding.btnNext.setOnClickListener (NextButtonClickListener(this))
        // endregion

        // region nav
        addressViewModel.events.observe(viewLifecycleOwner, Observer(LqNavDataHandler(this)))
        // endregion
    }

    // region onViewCreated -> observer trigger functions
    fun requestCurrentLocation() {
        val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
        // Only fine location is checked; without it the permission request below is launched and
        // its result goes to AddressLoadingObserver.
        val isLocationGranted = ContextCompat.checkSelfPermission(requireContext(), locationPermission) == PackageManager.PERMISSION_GRANTED

        if (isLocationGranted) {
            // The last known fix can be null when the device has no recent location, which is
            // handled below. The coroutine runs in viewModelScope, so it is tied to the view
            // model's lifetime rather than the view's.
            locationClient?.lastLocation?.addOnSuccessListener(OnSuccessListener { location: Location? -> addressViewModel.viewModelScope.launch {
                val errorString = addressViewModel.resources.getString(R.string.could_not_find_location_enter_manually)
                when (location) {
                    null -> addressViewModel.streetInput.value = errorString
                    else -> {
                        try {
                            // The geocoder is a blocking call, so it runs on the IO dispatcher and
                            // asks for at most one result. A null or empty list falls to the error
                            // text and a refreshItems(false) call.
                            withContext(Dispatchers.IO) { addressViewModel.geocoder.getFromLocation(location.latitude, location.longitude, 1) }
                                ?.firstOrNull()?.run { addressViewModel.applyGeocodeResult(this) }
                                ?: run {
                                    addressViewModel.streetInput.value = errorString
                                    addressViewModel.refreshItems(false)
                                }

                        } catch (e: RemoteException) {
                            // Only RemoteException and IOException are caught here; any other
                            // exception is not handled in this block.
                            addressViewModel.streetInput.value = errorString
                        } catch (e: IOException) {
                            addressViewModel.streetInput.value = errorString
                        }
                    }
                }
                // Reached on every branch above, so loading always ends and validFlag is set,
                // whether geocoding succeeded or not.
                addressViewModel.loadingFlag.value = false
                addressViewModel.validFlag.value = true
            } })?.addOnFailureListener {
                // The failure path shows the same manual-entry message and sets the same two flags
                // as the success path, without geocoding.
                addressViewModel.streetInput.value = addressViewModel.resources.getString(R.string.could_not_find_location_enter_manually)
                addressViewModel.loadingFlag.value = false
                addressViewModel.validFlag.value = true
            }
        }else{
            permissionLauncher.launch(locationPermission)
        }
    }
    // endregion

    // region onViewCreated -> ActivityResult Callback

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only request code 212 is handled; results for any other code are ignored.
        when (requestCode) {
            212 /* AUTOCOMPLETE_REQUEST_CODE */ -> when (resultCode) {
                Activity.RESULT_OK -> intent?.let {
                    val place = BasicPlaceAutocomplete.getPlaceFromIntent(intent)
                    place?.toAddress()?.let { placeAddress ->
                        // street line is "<number> <street>" when both parts are known
                        var street = placeAddress.street
                        if (street != null) {
                            // For example, number "12" and street "Main St" give "12 Main St". A
                            // missing number leaves just the street, and a missing street leaves
                            // street1 null even if a number is known.
                            placeAddress.streetNumber?.let { street = "$it $street" }
                        }
                        // Applied only when addressState already has a value. The copy keeps its
                        // other fields and the result goes to addressStateSource.
                        addressViewModel.addressState.value?.apply {
                            addressViewModel.addressStateSource.value = copy(
                                street1 = street,
                                city = placeAddress.city,
                                state = placeAddress.state,
                                postalCode = placeAddress.zipCode
                            )
                        }
                    }
                    // Set on any OK result with an intent, even when no place or address could be
                    // read from it.
                    addressViewModel.validFlag.value = true
                }
                BasicPlaceAutocompleteActivity.RESULT_ERROR -> intent?.let {
                    val status = BasicPlaceAutocomplete.getResultStatusFromIntent(intent)
                    // A missing status or message is logged as an empty string.
                    logger.logDebug(status?.statusMessage ?: "")
                }
            }
        }
    }

    // endregion
}
