package com.gardarel.listings.questionnaire.vehiclemap

import addcard.AddCardViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import com.gardarel.repositories.network.listing.ListingRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.dialog.ListingDraftSyncer
import app.analytics.Logger2
import app.navigation4.Navigator
import recipientnotice.RecipientNoticeComposables
import app.links.UrlBuilder
import app.webmap.VehicleMapAccessUpdater
import app.webmap.VehicleMapEventHandler
import app.webmap.VehicleMapNavDataHandler
import app.webmap.VehicleMapScaffoldContent
import app.webmap.VehicleMapScreenNavigator
import app.webmap.VehicleMapStateObserver
import app.webmap.VehicleMapUrlLoader
import app.webmap.VehicleMapViewModel
import app.webmap.VehicleMapViewModelFactory
import app.webmap.VehicleMapWebViewClient
import viewbinding.ViewLookup
import viewutils.drawToBitmap

/**
 * Questionnaire step hosting the vehicle map in a web view plus Compose content. While resumed, it
 * intercepts back presses through the shared questionnaire view model.
 */
class LQVehicleMapFragment : Fragment() {
    private lateinit var binding: AddCardViewModel
    private var savedState: Bundle? = null
    private var isRestored = false

    @Inject
    internal lateinit var navigator: Logger2

    @Inject
    internal lateinit var tracker: Navigator

    @Inject
    internal lateinit var listingRepository: ListingRepository

    @Inject
    internal lateinit var mapState: UrlBuilder

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    @Inject
    internal lateinit var vehicleHelper: ListingDraftSyncer

    /**
     * Activity-scoped, so its state is shared with the other questionnaire steps. Its factory
     * exists only after injection in onCreate.
     */
    private val questionnaireViewModel by activityViewModels<QuestionnaireViewModel2> { factory }

    /**
     * Scoped to this fragment, unlike the questionnaire model, and created on first access.
     */
    private val mapViewModel by lazy {
        ViewModelProvider(this, VehicleMapViewModelFactory(this)).get(VehicleMapViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any lateinit field or either view model is touched.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_lq_vehicle_map, null, false)
        // Tracks which lookup failed so the exception names the missing view.
        var missingId = R.id.composeView
        val composeView = ViewLookup.findChildViewById(view, R.id.composeView) as ComposeView?
        if (composeView != null) {
            missingId = R.id.webView
            val webView = ViewLookup.findChildViewById(view, R.id.webView) as WebView?
            if (webView != null) {
                val root = view as ConstraintLayout
                binding =
                    AddCardViewModel(root, composeView, webView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onPause() {
        super.onPause()
        // Kept in a field, not the instance-state bundle, so it survives only view recreation
        // within this fragment instance. It is restored in onViewCreated.
        savedState = Bundle().also {
            binding.webView.saveState(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back navigation first returns to the full-screen map and is consumed there.
        questionnaireViewModel.backNavigationCheck = {
            val mapMode = mapViewModel.mapMode
            when (mapMode.value) {
                // Returning false lets the default back handling proceed. Any other mode returns
                // to the full-screen map and consumes the press.
                null, VehicleMapViewModel.MapMode.FULL_SCREEN_MAP -> false
                else -> {
                    mapMode.value = VehicleMapViewModel.MapMode.FULL_SCREEN_MAP
                    true
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared so back presses are no longer intercepted once this step is off screen.
        questionnaireViewModel.backNavigationCheck = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Client, JavaScript, storage and the bridge are set up before saved state is restored and
        // before the URL observer is attached.
        binding.webView.apply {
            webViewClient = VehicleMapWebViewClient(this@LQVehicleMapFragment)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // Visible to the page as androidApp; only the annotated postMessage is callable from
            // JavaScript.
            addJavascriptInterface(
                JavascriptBridge(
                    this@LQVehicleMapFragment
                ), "androidApp"
            )
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Null on first creation; set only by an earlier onPause of this same instance.
        savedState?.let { binding.webView.restoreState(it) }
        mapViewModel.events.observe(viewLifecycleOwner, VehicleMapEventHandler(this))
        questionnaireViewModel.vehicleMapState.observe(
            viewLifecycleOwner,
            VehicleMapStateObserver(this)
        )
        mapViewModel.accessUpdates.observe(viewLifecycleOwner, VehicleMapAccessUpdater(this))
        mapViewModel.screenChanges.observe(viewLifecycleOwner, VehicleMapScreenNavigator(this))
        mapViewModel.navData.observe(viewLifecycleOwner, VehicleMapNavDataHandler(this))
        binding.composeView.setContent(
            content = VehicleMapScaffoldContent(this)
        )
        mapViewModel.urls.observe(viewLifecycleOwner, VehicleMapUrlLoader(this))
    }

    // Receives messages posted by the page loaded in the web view.
    class JavascriptBridge(private val fragment: LQVehicleMapFragment) {
        /**
         * Invoked on a WebView background thread, which is why results go through postValue.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            // Captured on every message, including ones ignored below.
            val bitmap = fragment.binding.webView.drawToBitmap()
            fragment.mapViewModel.bitmaps.postValue(RecipientNoticeComposables(bitmap))

            with(fragment.mapViewModel) {
                // Unrecognised messages are ignored.
                when (message) {
                    "nextStep" -> goToNextStep()
                    "previousStep" -> events.postValue(VehicleMapViewModel.Event.PreviousStep)
                    else -> Unit
                }
            }
        }
    }
}
