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
import app.analytics.Logger2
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
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import app.ui.binding2.AddressMapBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.chat.callbacks.ListingClickListener
import navigation.NavDataStore

internal class LQAddressMapFragment : Fragment(), OnMapReadyCallback {

    companion object {
        const val initialFlag = 0
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var googleMap: GoogleMap? = null
    @Inject
    lateinit var messageStore: NavDataStore
    private lateinit var mapView: SupportMapFragment
    private lateinit var binding: AddressMapBinding

    /**
     * Scoped to this fragment, so it is dropped with the fragment, unlike the activity-scoped
     * questionnaire model below.
     */
    private val addressMapViewModel: AddressMapViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(this)
        )[AddressMapViewModel::class.java]
    }

    @Inject
    lateinit var helper: Logger2
    /**
     * The factory is read only on first access, so injection in onCreate must come before
     * onViewCreated touches this.
     */
    private val questionnaireViewModel: QuestionnaireViewModel2 by activityViewModels {
        factory
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings?.a(false)
        // A RemoteException is rethrown unchecked, so a failure here ends onMapReady before the
        // camera move and idle listener below.
        googleMap?.uiSettings?.let { settings ->
            try {
                (settings.a as IUiSettingsDelegate).Y0(false)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        googleMap?.uiSettings?.let { settings ->
            try {
                (settings.a as IUiSettingsDelegate).S0(true)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        googleMap?.uiSettings?.let { settings ->
            try {
                (settings.a as IUiSettingsDelegate).E0(false)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        // The location may have arrived before the map was ready, when moveCamera did nothing;
        // this applies that earlier value.
        val data = addressMapViewModel.location.value
        val latitude = data?.latitude
        val longitude = data?.longitude
        if (latitude != null && longitude != null) {
            moveCamera(latitude, longitude)
        }
        googleMap?.setOnCameraIdleListener(CameraIdleHandler(this))
    }

    /**
     * Does nothing until onMapReady has stored the map. Tilt and bearing are fixed at 0, so the
     * view is flat and north-up.
     */
    private fun moveCamera(latitude: Double, longitude: Double, zoom: Float = 18f) {
        googleMap?.let { gMap ->
            val latLng = LatLng(latitude, longitude)
            gMap.d(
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
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment adds the returned root itself.
        binding = AddressMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must hold a SupportMapFragment with this id, or the cast throws.
        mapView = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        questionnaireViewModel.addressData.observe(viewLifecycleOwner, AddressDataObserver(this))
        addressMapViewModel.location.observe(viewLifecycleOwner, LocationObserver(this))
        addressMapViewModel.footerEnabled.observe(viewLifecycleOwner, FooterEnabledObserver(this))
        addressMapViewModel.resetVisible.observe(viewLifecycleOwner, ResetVisibilityObserver(this))
        addressMapViewModel.addressText.observe(viewLifecycleOwner, AddressTextObserver(this))
        addressMapViewModel.resetEvent.observe(viewLifecycleOwner, ResetObserver(this))
        addressMapViewModel.moveCameraEvent.observe(viewLifecycleOwner, MoveCameraObserver(this))
        // A second observer on location, alongside LocationObserver above.
        addressMapViewModel.location.observe(viewLifecycleOwner, CameraMoveObserver(this))
        mapView.getMapAsync(this)
        // Skipped if the map fragment has no view yet.
        mapView.view?.isClickable = false
        binding.btnNext.setOnClickListener(ListingClickListener(this, 1))
        binding.btnReset.setOnClickListener(ResetButtonClickListener(this))
        addressMapViewModel.navDataEvent.observe(viewLifecycleOwner, NavDataObserver(this))

        // Give the progress bar spacer the saved height, if one was stored
        val prefs =
            requireContext().getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
        // 0 doubles as "not stored", so a saved height of 0 is never applied and the layout's own
        // height stays.
        val savedHeight = prefs.getInt("lq_data_pref_prog_height", 0)
        if (savedHeight != 0) {
            val layoutParams = binding.spaceOfProgressbar.layoutParams
            layoutParams.height = savedHeight
            binding.spaceOfProgressbar.layoutParams = layoutParams
        }
    }
}
