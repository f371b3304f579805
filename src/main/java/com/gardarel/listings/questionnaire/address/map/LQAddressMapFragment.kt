/*
 * Shows a map step of the listing questionnaire and keeps it in sync with two view models.
 * onCreate runs injection first, and onViewCreated then connects LiveData from the fragment's
 * AddressMapViewModel and the activity-shared ListingQuestionnaireViewModel to observer and
 * listener objects that each get this fragment. The map comes later through getMapAsync, so until
 * onMapReady runs, googleMap is null and moveCamera does nothing. The next button either saves and
 * exits or navigates, depending on launch mode.
 */
package com.gardarel.listings.questionnaire.address.map

import addressmap.AddressDataObserver
import addressmap.AddressTextObserver
import addressmap.CameraIdleHandler
import addressmap.CameraMoveObserver
import addressmap.AddressMapViewModel
import addressmap.FooterEnabledObserver
import addressmap.LocationObserver
import addressmap.MoveCameraObserver
import addressmap.NavDataObserver
import addressmap.ResetButtonClickListener
import addressmap.ResetObserver
import addressmap.ResetVisibilityObserver
import addressmap.ViewModelFactory
import app.analytics.Logger
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.js.databinding.FragmentLqAddressMapBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator

class LQAddressMapFragment : Fragment(), OnMapReadyCallback {

    companion object {
        const val initialFlag = 0
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Stays null until onMapReady; every access here is null-safe, so camera moves asked for
     * before then are dropped.
     */
    internal var googleMap: GoogleMap? = null
    @Inject
    lateinit var messageStore: Navigator
    private lateinit var mapView: SupportMapFragment
    internal lateinit var binding: FragmentLqAddressMapBinding

    /**
     * Scoped to this fragment, not the activity, and built lazily on first access with a factory
     * that is given this fragment.
     */
    internal val addressMapViewModel: AddressMapViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(this)
        )[AddressMapViewModel::class.java]
    }

    @Inject
    lateinit var helper: Logger
    /**
     * Shared with the hosting activity and built with the injected factory, so it must not be read
     * before injection in onCreate.
     */
    internal val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels {
        factory
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        map.uiSettings.isZoomGesturesEnabled = true
        map.uiSettings.isTiltGesturesEnabled = false

        // The address may have loaded before the map was ready, and earlier moves were dropped, so
        // the current value is applied here; both coordinates must be non-null.
        val data = addressMapViewModel.addressData.value
        val latitude = data?.latitude
        val longitude = data?.longitude
        if (latitude != null && longitude != null) {
            moveCamera(latitude, longitude)
        }
        googleMap?.setOnCameraIdleListener(CameraIdleHandler(this))
    }

    /**
     * Jumps without animation to an absolute position with bearing and tilt at zero; with the
     * default, zoom is 18 whatever the current zoom.
     */
    internal fun moveCamera(latitude: Double, longitude: Double, zoom: Float = 18f) {
        googleMap?.let { gMap ->
            val latLng = LatLng(latitude, longitude)
            gMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(latLng, zoom, 0f, 0f)
                )
            )
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Fills factory, messageStore and helper; this must happen before onViewCreated reads
        // questionnaireViewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLqAddressMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's mapView must be a SupportMapFragment child, or this cast throws
        // ClassCastException.
        mapView = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        // Null drafts are skipped, so AddressDataObserver only sees a real draft.
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(AddressDataObserver(this)) }
        addressMapViewModel.addressData.observe(viewLifecycleOwner, LocationObserver(this))
        addressMapViewModel.buttonEnabled.observe(viewLifecycleOwner, FooterEnabledObserver(this))
        addressMapViewModel.resetVisible.observe(viewLifecycleOwner, ResetVisibilityObserver(this))
        addressMapViewModel.displayText.observe(viewLifecycleOwner, AddressTextObserver(this))
        addressMapViewModel.positionChanged.observe(viewLifecycleOwner, ResetObserver(this))
        addressMapViewModel.moveCameraEvents.observe(viewLifecycleOwner, MoveCameraObserver(this))
        addressMapViewModel.addressData.observe(viewLifecycleOwner, CameraMoveObserver(this))
        // Observers are attached first; onMapReady is called back later, once the map is
        // available.
        mapView.getMapAsync(this)
        mapView.view?.isClickable = false
        binding.btnNext.setOnClickListener {
            with(addressMapViewModel) {
                logger.setSourceComponent("next")
                // On the final screen the shared model saves and exits; otherwise this model
                // navigates, and its events reach NavDataObserver.
                if (launchMode.isFinalScreen()) questionnaireViewModel.onSaveAndExitClicked() else navigate()
            }
        }
        binding.btnReset.setOnClickListener(ResetButtonClickListener(this))
        addressMapViewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))

        // Give the progress bar spacer the saved height, if one was stored
        val prefs =
            requireContext().getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
        val savedHeight = prefs.getInt("lq_data_pref_prog_height", 0)
        // getInt returns 0 when no height was stored, so a stored 0 is treated the same and the
        // layout's own height is kept.
        if (savedHeight != 0) {
            val layoutParams = binding.spaceOfProgressbar.layoutParams
            layoutParams.height = savedHeight
            binding.spaceOfProgressbar.layoutParams = layoutParams
        }
    }
}
