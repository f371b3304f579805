/*
 * Hosts the map page for marking parking rows in a web view and draws loading, error and estimate
 * screens over it from the same screen state. The questionnaire's local draft flows into the map
 * view model, which emits three streams. Access state goes to VehicleMapAccessUpdater, navigation
 * events go to VehicleMapNavDataHandler, and screen state drives both the one-time page load and
 * the Compose layer. Messages from the page come back through JavascriptBridge, which either asks
 * the view model to pull and sync vehicle data or goes back. Injection in onCreate must come
 * before either view model is first read.
 */
package com.gardarel.listings.questionnaire.vehiclemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.dialog.ListingDraftSyncer
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.ui.theme.ActionButtonData
import app.ui.theme.ContentContainer
import app.webmap.VehicleMapAccessUpdater
import app.webmap.VehicleMapNavDataHandler
import app.webmap.VehicleMapViewModelFactory
import app.webmap.VehicleMapWebViewClient
import com.gardarel.appresources.material2.components.FilledButton
import com.gardarel.js.R
import com.gardarel.js.databinding.FragmentLqVehicleMapBinding
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Questionnaire step of a parking lot draft: the host marks the lot's parking rows on the site's map page in a web
 * view; the page posts "nextStep" once they are saved, and the step reads the spots back (with their earnings
 * estimate when there are more than two) before the questionnaire goes on.
 */
class LQVehicleMapFragment : Fragment() {
    lateinit var binding: FragmentLqVehicleMapBinding
    /**
     * Set once the map URL has been loaded into the current web view, so later screen states do
     * not reload the page.
     */
    var isRestored = false

    @Inject
    lateinit var navigator: Logger

    @Inject
    lateinit var tracker: Navigator

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var mapState: UrlBuilder

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var vehicleHelper: ListingDraftSyncer

    /**
     * Shared with the activity, so every questionnaire step sees the same draft; the injected
     * factory is only read on first access, after onCreate has injected it.
     */
    val questionnaireViewModel by activityViewModels<ListingQuestionnaireViewModel> { factory }

    /**
     * Scoped to this fragment and built on first access, which happens in onViewCreated.
     */
    val mapViewModel by lazy {
        ViewModelProvider(this, VehicleMapViewModelFactory(this)).get(LQVehicleMapViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads factory or the other injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLqVehicleMapBinding.inflate(inflater, container, false)
        // A new binding means a new, empty web view, so the URL has to be loaded again when the
        // view is recreated, for example on return from the back stack.
        isRestored = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Client, JavaScript, storage and the bridge are set up before the page is loaded.
        binding.webView.apply {
            webViewClient = VehicleMapWebViewClient(this@LQVehicleMapFragment)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            // The page reaches the bridge as window.androidApp and calls postMessage on it.
            addJavascriptInterface(JavascriptBridge(this@LQVehicleMapFragment), "androidApp")
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Null drafts are skipped, so the map view model only ever receives a present draft.
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(mapViewModel::onLQStateUpdated) }
        // A new updater bound to this fragment is created for each emitted state.
        mapViewModel.lqState.observe(viewLifecycleOwner) { VehicleMapAccessUpdater(this)(it) }
        mapViewModel.events.observe(viewLifecycleOwner) { VehicleMapNavDataHandler(this)(it) }
        mapViewModel.screenStateLiveData.observe(viewLifecycleOwner) { state ->
            // the url is loaded only once per web view
            val map = state.fullScreenMapState
            // The first SuccessScreen loads the URL and sets the flag. A later SuccessScreen, for
            // example one that only toggles showLoading, leaves the page and what the host has
            // marked on it untouched.
            if (map is LQVehicleMapViewModel.FullScreenMapState.SuccessScreen && !isRestored) {
                binding.webView.loadUrl(map.mapPageUrl)
                isRestored = true
            }
        }
        binding.composeView.setContent {
            ContentContainer {
                // observeAsState starts as null, so nothing is drawn until the first screen state
                // arrives.
                mapViewModel.screenStateLiveData.observeAsState().value?.let { VehicleMapContent(it) }
            }
        }
    }

    // Receives messages posted by the page loaded in the web view.
    class JavascriptBridge(private val fragment: LQVehicleMapFragment) {
        /**
         * Invoked on a WebView background thread, so the view model is reached on the main thread.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            // Posting to the web view puts the handling on the main thread, in the order the
            // messages arrived.
            fragment.binding.webView.post {
                // Messages other than these two are ignored.
                when (message) {
                    "nextStep" -> fragment.mapViewModel.pullAndSyncVehicleData()
                    "previousStep" -> fragment.requireActivity().onBackPressed()
                    else -> Unit
                }
            }
        }
    }
}

/** What the step draws over the map page: its loading and error states, and the spots' earnings estimate. */
@Composable
private fun VehicleMapContent(state: LQVehicleMapViewModel.ScreenState) {
    val map = state.fullScreenMapState
    // Branches are checked in order, so the estimations mode wins over any map state. After that
    // come an error, then a load in progress. A SuccessScreen that is not loading draws nothing
    // and leaves the page showing.
    when {
        state.screenMode == LQVehicleMapViewModel.ScreenMode.ESTIMATIONS -> with(state.estimationEarningState) {
            // Runs once each time the estimations screen enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) { trackScreenView() }
            Column(
                Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(title, style = MaterialTheme.typography.h6)
                // The estimate area shows either the yearly figure, a button built from the
                // error's data, or a spinner.
                when (val earning = earningTextState) {
                    is LQVehicleMapViewModel.EstimationEarningState.Success -> {
                        Text(earning.estimatedEarningText, style = MaterialTheme.typography.h4)
                        Text(stringResource(R.string.lq_map_per_year))
                    }
                    is LQVehicleMapViewModel.EstimationEarningState.Error -> FilledButton(earning.buttonData)
                    LQVehicleMapViewModel.EstimationEarningState.Loading -> CircularProgressIndicator()
                }
                // The footer button is shown whatever state the estimate is in.
                FilledButton(footerButtonData, Modifier.fillMaxWidth())
            }
        }
        map is LQVehicleMapViewModel.FullScreenMapState.ErrorScreen -> Column(
            Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(map.message)
            // The retry action comes from the error state itself, so the view model decides what
            // is retried.
            FilledButton(ActionButtonData(text = stringResource(R.string.error_button_retry), onClick = map.onRetryClicked))
        }
        // The spinner is shown for a LoadingScreen, or for a SuccessScreen whose showLoading is
        // true.
        map is LQVehicleMapViewModel.FullScreenMapState.LoadingScreen ||
            (map as? LQVehicleMapViewModel.FullScreenMapState.SuccessScreen)?.showLoading == true ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> Unit
    }
}
