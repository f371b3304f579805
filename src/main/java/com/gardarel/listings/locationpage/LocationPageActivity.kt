/*
 * Hosts a Compose screen whose content comes from a view model built from the launching intent.
 * The screen composable creates shared UI state: list scroll position, a modal bottom sheet with
 * its mode and measured size, and an inquiry activity launcher. It passes that state both to the
 * observer of view-model events and to the state object that draws the content. The sheet's mode
 * and visibility change only through the show and dismiss lambdas made here.
 */
package com.gardarel.listings.locationpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.gardarel.appresources.material3.helpers.Dismiss
import com.gardarel.appresources.material3.helpers.LocalActivity
import com.gardarel.neighborutils.AppLogger
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import coordinator.AppCoordinator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.gardarel.appresources.material3.helpers.AppTheme
import dagger.android.AndroidInjection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocationPageActivity : BaseActivity() {

    @Inject
    internal lateinit var appCoordinator: AppCoordinator

    @Inject
    internal lateinit var utils: AppLogger

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LocationScreenPage() {
        // The cast on the LocalActivity read below holds because setContent and enableEdgeToEdge
        // need this activity to be a ComponentActivity.
        CompositionLocalProvider(LocalActivity provides this) {
            val lifecycleOwner = LocalLifecycleOwner.current
            val context = LocalContext.current
            val activity = LocalActivity.current as ComponentActivity
            val lazyListState = rememberLazyListState()
            // The view model's assisted factory gets the activity intent, so the extras written by
            // IntentFactory reach it.
            val viewModel = hiltViewModel<LocationPageViewModel, LocationPageViewModel.Factory>(
                creationCallback = { factory -> factory.create(intent) }
            )
            val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val scope = rememberCoroutineScope()
            // Mode is held in state so the sheet content recomposes when it changes. It starts as
            // None.
            val (bottomSheetMode, setBottomSheetMode) =
                remember { mutableStateOf<BottomSheetMode>(BottomSheetMode.None) }
            // Holds the last sheet height reported by the content's size callback. The event
            // observer reads it through a lambda, so each scroll uses the current height rather
            // than the value at composition. A height of 0 means no offset.
            var bottomSheetSize by remember { mutableStateOf(0) }
            // The mode is set before the show animation starts, so the sheet opens with the right
            // content. The lambda returns the animation's Job.
            val showBottomSheet: (BottomSheetMode) -> Job =
                remember(setBottomSheetMode, scope, modalBottomSheetState) {
                    { mode ->
                        setBottomSheetMode(mode)
                        scope.launch { modalBottomSheetState.show() }
                    }
                }
            val dismissBottomSheet: () -> Unit =
                remember(scope, modalBottomSheetState, setBottomSheetMode) {
                    {
                        // The mode is cleared only after the hide animation finishes, so the
                        // content stays in place while the sheet slides away.
                        scope.launch {
                            modalBottomSheetState.hide()
                            setBottomSheetMode(BottomSheetMode.None)
                        }
                    }
                }
            val registracaoResult = Inquiry.Contract(context)
            // Each result from the inquiry activity is forwarded to the view model's
            // onInquiryResult.
            val launcherForActivityResult =
                rememberLauncherForActivityResult(contract = registracaoResult) {
                    viewModel.onInquiryResult(it)
                }
            observeMainScreenEvent(lifecycleOwner,
                viewModel,
                appCoordinator,
                context,
                activity,
                launcherForActivityResult,
                lazyListState,
                { bottomSheetSize },
                showBottomSheet)
            // uiState is LiveData, so state is null until its first emission, and nothing is drawn
            // before then.
            val state by viewModel.uiState.observeAsState()
            state?.let {
                AppTheme {
                    // Each state value draws itself from the shared scroll, sheet and view-model
                    // handles. Its last argument stores the sheet's measured size.
                    state?.showContent(
                        lazyListState,
                        showBottomSheet,
                        modalBottomSheetState,
                        scope,
                        dismissBottomSheet,
                        bottomSheetMode,
                        viewModel,
                        { size -> bottomSheetSize = size }
                    )
                }
            }
            Dismiss { viewModel.onDismiss() }
        }
    }

    @Composable
    fun observeMainScreenEvent(lifecycleOwner: LifecycleOwner,
                               viewModel: LocationPageViewModel,
                               appCoordinator: AppCoordinator,
                               context: Context,
                               activity: ComponentActivity,
                               inquiryActivityResultLauncher: ManagedActivityResultLauncher<Inquiry, InquiryResponse>,
                               lazyListState: LazyListState,
                               fixedTopOffsetPx: () -> Int,
                               showBottomSheet: (BottomSheetMode) -> Job,
    ) {
        val scope = rememberCoroutineScope()

        // Keyed on the lifecycle owner, so the observer is added once rather than on every
        // recomposition. Disposal removes it before any new owner is observed.
        DisposableEffect(lifecycleOwner) {
            viewModel.mainScreenEvent.observe(lifecycleOwner) { event ->
                when (event) {
                    is LocationPageViewModel.ScreenEvent.ScrollToItem -> {
                        scope.launch {
                            fixedTopOffsetPx()
                            // With a sheet height of 200 px, item 5 is scrolled with offset -200,
                            // so it sits 200 px below the list's top edge. Events other than
                            // ScrollToItem are ignored.
                            lazyListState.scrollToItem(
                                index = event.index,
                                scrollOffset = -fixedTopOffsetPx(),
                            )
                        }
                    }
                    else -> Unit
                }
            }
            onDispose { viewModel.mainScreenEvent.removeObservers(lifecycleOwner) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any content
        // is composed.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            LocationScreenPage()
        }
    }

    object IntentFactory {

        /**
         * A null argument leaves its extra out entirely, so the receiver must treat a missing key
         * as absent. Position is stored as an Int extra and distance as a Float extra.
         */
        fun createIntent(context: Context, position: Int?, searchId: String?, distance: Float?): Intent {
            return Intent(context, LocationPageActivity::class.java).apply {
                position?.let { putExtra("listing_position", it) }
                searchId?.let { putExtra("search_id", it) }
                distance?.let { putExtra("distance_from_search_center", it) }
            }
        }
    }
}
