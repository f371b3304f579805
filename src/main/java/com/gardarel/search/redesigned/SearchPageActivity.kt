package com.gardarel.search.redesigned

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import dagger.android.AndroidInjection

import analytics.ScreenName

import c2.f0_2
import c2.l_2
import c2.m1_2
import c2.n3_2
import c2.p0_2
import c2.y3_2

import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardarel.repositories.network.listing.ListingRepository

import components.AllFiltersSheet
import components.LayoutConfiguration

import app.remoteconfig.RemoteConfigRepository

import f1.v_2

import f80.g0_2

import filters.FilterSelection
import filters.FilterViewModel

import i3.t0_2

import i5.g3_2
import i5.l0_2
import i5.u1_2

import i80.c1_2

import impressions.ImpressionViewModel

import javax.inject.Inject

import kotlin.coroutines.EmptyCoroutineContext

import app.compose.layout.q2_2

import l3.e2_2
import l3.j5_2
import l3.k1_2

import logging.Logger

import m1.w_2

import app.navigation4.Navigator

import app.review.UserPreferences

import search.SearchRepository

import app.search.AutocompleteViewModel
import results.SearchResultsViewModel
import results.SearchState

import s2.q_2

import searchpage.FilterEventHandler
import searchpage.FilterSheetContentRestart
import searchpage.FilterSheetEventHandler
import searchpage.ImpressionViewModelFactory
import searchpage.LayoutConfigurationCalculation
import searchpage.LocationSuccessListener
import app.search.factories.LocationUpdateHandler
import app.search.factories.PlacesViewModelFactory
import searchpage.ScreenEventHandler
import app.search.factories.SearchFiltersViewModelFactory
import searchpage.SearchPageBodyRestart
import app.search.factories.SearchPageResultHandler
import app.search.factories.SearchPresenterFactory
import app.search.factories.SearchRequestHandler
import app.search.factories.SearchResultsViewModelFactory
import searchpage.SheetContent

import animation.Picker

import ui.Palette
import ui.Theme
import ui.ThemeColors

import util.Dimensions

import v1.a5_2
import v1.a7_2
import v1.q1_2
import v1.x1_2
import v1.x5_2

import v2.l3_2
import v2.q3_2

/**
 * Search page drawn with Compose: the search results, the search bar and the filter sheet.
 */
class SearchPageActivity : AppCompatActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var searchViewModelFactory: SearchViewModel.Factory

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var placesClient: PlacesClient

    @Inject
    lateinit var themeManager: Picker

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * While the filter view is open, back closes it and searchViewModel.onBack is not called; a
     * second press then reaches onBack.
     */
    override fun onBackPressed() {
        when {
            filterViewModel.isOpen -> filterViewModel.events.l(FilterViewModel.Event.Close)
            else -> searchViewModel.onBack.invoke()
        }
    }

    /**
     * The UI is set before any observer is registered, and the location request comes last, only
     * after the permission check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        with(window) {
            u1_2.a(this, false)
            // Insets controller matching the platform version.
            val keyboardController = l0_2(decorView)
            // Three platform ranges: 30 and up, 26 to 29, and below 26. All three controllers take
            // the same keyboardController built from the decor view.
            val insetsController: g3_2.e_2 = when {
                Build.VERSION.SDK_INT >= 30 -> g3_2.d_2(this, keyboardController)
                Build.VERSION.SDK_INT >= 26 -> g3_2.c_2(this, keyboardController)
                else -> g3_2.b_2(this, keyboardController)
            }
            // The argument is true only when the app theme is not dark.
            insetsController.e(!themeManager.isDarkTheme())
            // The status bar gets the transparent colour resource, so whatever is drawn under it
            // stays visible.
            statusBarColor = v4.a_2.b_2.a(this@SearchPageActivity, com.gardarel.js.R.color.transparent)
        }

        // When (changed and 0xb) is exactly 2 and composer.t() is true, the theme call is skipped
        // and y() runs instead.
        val content = { composer: l_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.y()
            } else {
                Theme.AppTheme(false, k2.b_2.b(composer, 1089201873, ThemedSearchPage(this)), composer, 48, 1)
            }
        }
        // Nothing under the theme is composed until this call, so the lazy view models are first
        // read inside the composition or the observer setup below.
        f.i_2.a(this, k2.a_2(true, 124818907, content))

        // Search events.
        searchViewModel.events.e(this, SearchPageObserver(SearchEventHandler(this)))

        // Filter events.
        filterViewModel.events.e(this, SearchPageObserver(FilterEventHandler(this)))

        // Each handler gets its own observer with this activity as lifecycle owner, so delivery
        // follows the activity lifecycle.
        searchResultsViewModel.screenEvents.e(this, SearchPageObserver(ScreenEventHandler(this)))

        searchResultsViewModel.searchRequests.e(this, SearchPageObserver(SearchRequestHandler(this)))

        // Either permission is enough. With neither, no location is requested and
        // LocationUpdateHandler is never called.
        if (v4.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || v4.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // LocationUpdateHandler is reached only through the success listener.
            fusedLocationClient.d()
                .f(LocationSuccessListener(LocationUpdateHandler(this)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // onPause already runs flush and clear, so this repeats them only for what was added after
        // the last pause.
        impressionViewModel.flush()
        impressionViewModel.clear()
    }

    override fun onPause() {
        super.onPause()

        // flush runs before clear on every pause; swapping them would run flush on an already
        // cleared model.
        impressionViewModel.flush()
        impressionViewModel.clear()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including each return from another screen, not once per
        // activity.
        logger.logScreen(ScreenName.SEARCH)
    }

    /** View models */
    private val filterViewModel by lazy {
        // ViewModelProvider gives back the existing instance for this activity, so the factory
        // runs only when none exists yet, and an instance survives configuration changes.
        ViewModelProvider(
            this,
            SearchFiltersViewModelFactory(this)
        )[FilterViewModel::class.java]
    }

    private val impressionViewModel by lazy {
        // If nothing reads it earlier, the first onPause creates this model just to flush and
        // clear it.
        ViewModelProvider(this, ImpressionViewModelFactory(this))[ImpressionViewModel::class.java]
    }

    val searchResultsViewModel by lazy {
        ViewModelProvider(
            this,
            SearchResultsViewModelFactory(this)
        )[SearchResultsViewModel::class.java]
    }

    val searchViewModel by lazy {
        ViewModelProvider(
            this,
            SearchPresenterFactory(this)
        )[SearchViewModel::class.java]
    }

    private val autocompleteViewModel by lazy {
        ViewModelProvider(
            this,
            PlacesViewModelFactory(this)
        )[AutocompleteViewModel::class.java]
    }

    // Logs the experiment variant when first read.
    private val isExperimentActive by lazy {
        // Being lazy, the variant is logged at most once per activity instance, on first read. The
        // value is true for every variant except control.
        val experiment = remoteConfigRepository.searchExperiment
        logger.logExperiment(experiment.key, experiment.variant().value)
        !experiment.isControl()
    }

    /**
     * As a field initializer this registers during construction; AndroidX requires registration
     * before the activity is STARTED.
     */
    val resultLauncher: h.d_2<Intent> =
        registerForActivityResult(
            i.n_2(),
            SearchPageResultHandler(this)
        )

    companion object {

        /** Filter sheet shown over the results when all filters are open. */
        @JvmStatic
        fun FilterSheetContent(
            activity: SearchPageActivity,
            coroutineScope: g0_2,
            listingState: x5_2,
            configuration: LayoutConfiguration,
            composer: l_2,
            changed: Int
        ) {
            // Every exit of this function must reach Y() so the restart lambda below is stored for
            // this group.
            val restartComposer = composer.q(1356327596)
            val filterSelection = l2.d_2.a(activity.searchViewModel.filters.state, restartComposer)
            val filterEvents = activity.searchViewModel.filters.events
            val lifecycleOwner = restartComposer.g(k1_2.d_5) as androidx.lifecycle.g0_2
            val eventHandler = FilterSheetEventHandler(listingState, coroutineScope)
            // A new FilterSheetEventHandler and observer are attached on each run of this
            // function, all with the composition's lifecycle owner.
            filterEvents.e(lifecycleOwner, SearchPageObserver(eventHandler))
            // The sheet is composed only on the ALL_FILTERS screen; other screens leave it empty.
            if (l2.d_2.a(activity.searchViewModel.filters.screen, restartComposer).value == FilterViewModel.Screen.ALL_FILTERS) {
                // Bits 4 to 6 of changed pass through and bits 7 to 9 move up three places.
                // Example: changed 0x90 gives 0x10 or 0x248 or 0x400 = 0x658.
                AllFiltersSheet.Content(
                    coroutineScope,
                    listingState,
                    filterSelection.value as FilterSelection,
                    configuration,
                    restartComposer,
                    (changed and 0x70) or 0x248 or ((changed shl 3) and 0x1c00)
                )
            }
            // The restart lambda reruns this function with the same arguments and the original
            // changed value.
            val updateScope = restartComposer.Y()
            if (updateScope != null) {
                updateScope.d = FilterSheetContentRestart(activity, coroutineScope, listingState, configuration, changed)
            }
        }

        @JvmStatic
        fun SearchScaffold(
            activity: SearchPageActivity,
            resultState: SearchResultsViewModel.ResultState,
            configuration: LayoutConfiguration,
            filterState: SearchViewModel.FilterBarState?,
            searchState: SearchState,
            filterPresenter: t2.j_2,
            scope: j5_2,
            coroutineScope: g0_2,
            listingState: x5_2,
            items: c1_2<SearchResultsViewModel.ListingsState>,
            composer: l_2,
            changed: Int
        ) {
            val restartComposer = composer.q(-1991585641)
            // Only the content lambda is supplied; every other argument is the default value.
            a7_2.b(
                null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                k2.b_2.b(
                    restartComposer, 1183144217,
                    SearchPageScaffold(
                        resultState, configuration, activity, items, filterState, searchState, filterPresenter,
                        scope, coroutineScope, listingState
                    )
                ),
                restartComposer, 0, 12582912, 131071
            )
            val updateScope = restartComposer.Y()
            if (updateScope != null) {
                updateScope.d = SearchPageRecomposeLambda(
                    activity, resultState, configuration, filterState, searchState, filterPresenter, scope,
                    coroutineScope, listingState, items, changed
                )
            }
        }

        @JvmStatic
        fun SearchPageBody(activity: SearchPageActivity, composer: l_2, changed: Int) {
            val restartComposer = composer.q(366300878)
            // The search bar, result list and page state are read here, so a change to any of them
            // reruns this body.
            val searchBarState = l2.d_2.a(activity.searchViewModel.searchBar.uiState, restartComposer)
            val resultListState = l2.d_2.a(activity.searchViewModel.resultList.uiState, restartComposer)
            val pageState = l2.d_2.a(activity.searchViewModel.pageState, restartComposer)
            val scope = restartComposer.g(e2_2.m_3) as j5_2
            val filterPresenter = restartComposer.g(e2_2.f_4) as t2.j_2
            val listingState = a5_2.c(null, null, true, restartComposer, 6)
            restartComposer.e(773894976)
            restartComposer.e(-492369756)
            val rememberedScope = restartComposer.h()
            val emptySlot = l_2.a_2.a
            // The coroutine-scope holder is built only when the slot is empty, so the same scope
            // is kept across recompositions.
            val scopeHolder = if (rememberedScope == emptySlot) {
                w_2.a(p0_2.g(EmptyCoroutineContext, restartComposer), restartComposer)
            } else {
                rememberedScope
            }
            restartComposer.U(false)
            val coroutineScope = (scopeHolder as f0_2).b

            // Measured header height in pixels.
            var rememberedHeaderHeight = v_2.a(restartComposer, false, -939609334)
            // Header height starts at 0 px and is stored once, so header and footer dp are 0 until
            // a measured value is written through the setters.
            if (rememberedHeaderHeight == emptySlot) {
                rememberedHeaderHeight = n3_2.g(0)
                restartComposer.C(rememberedHeaderHeight)
            }
            val headerHeightState = rememberedHeaderHeight as m1_2
            restartComposer.U(false)
            val headerHeight = (headerHeightState.p() as Number).toInt()
            val setHeaderHeight = headerHeightState.g()
            val headerHeightDp = Dimensions.pxToDp(headerHeight, restartComposer)

            // Measured footer height in pixels.
            restartComposer.e(-939609194)
            var rememberedFooterHeight = restartComposer.h()
            if (rememberedFooterHeight == emptySlot) {
                rememberedFooterHeight = n3_2.g(0)
                restartComposer.C(rememberedFooterHeight)
            }
            val footerHeightState = rememberedFooterHeight as m1_2
            restartComposer.U(false)
            val footerHeight = (footerHeightState.p() as Number).toInt()
            val setFooterHeight = footerHeightState.g()
            val footerHeightDp = Dimensions.pxToDp(footerHeight, restartComposer)

            restartComposer.e(594020756)
            val windowInsets = q2_2.a_2.c(restartComposer)
            restartComposer.U(false)
            val density = restartComposer.g(e2_2.e_4) as g4.d_2
            val statusBarTop = density.h0(windowInsets.m.d(density))

            // Layout configuration derived from the status bar and the measured heights.
            restartComposer.e(-939608952)
            // Both i() calls always run because of the non-short-circuit or. The configuration is
            // rebuilt when either dp height changes or the slot is empty; a change in statusBarTop
            // alone keeps the stored one.
            val heightsChanged = restartComposer.i(headerHeightDp) or restartComposer.i(footerHeightDp)
            var rememberedConfiguration = restartComposer.h()
            // The setters go into the calculation, so a measured height written back changes the
            // dp value and rebuilds the configuration on the next pass.
            if (heightsChanged || rememberedConfiguration == emptySlot) {
                rememberedConfiguration = n3_2.e(
                    LayoutConfigurationCalculation(statusBarTop, headerHeightDp, footerHeightDp, setHeaderHeight, setFooterHeight)
                )
                restartComposer.C(rememberedConfiguration)
            }
            val configurationState = rememberedConfiguration as y3_2
            restartComposer.U(false)

            // The shape is chosen on each run from the filter screen: one for ALL_FILTERS, a
            // 20-size rounded shape otherwise.
            val sheetShape: q3_2 =
                if (l2.d_2.a(activity.searchViewModel.filters.screen, restartComposer).value == FilterViewModel.Screen.ALL_FILTERS) {
                    l3_2.a
                } else {
                    r1.i_2.b(20)
                }
            val scrimColor = v2.k1_2.b(Palette.scrim, x1_2.d(restartComposer, 0))
            // The sheet content and the page content share the same coroutine scope, listing state
            // and configuration state.
            a5_2.a(
                k2.b_2.b(restartComposer, -1610659332, SheetContent(activity, coroutineScope, listingState, configurationState)),
                null, listingState, false, sheetShape, 0.0f, 0L, 0L, scrimColor,
                k2.b_2.b(
                    restartComposer, 2021549045,
                    SearchPageContent(
                        activity, filterPresenter, scope, coroutineScope, listingState, resultListState,
                        configurationState, pageState, searchBarState
                    )
                ),
                restartComposer, 805306886, 234
            )
            val updateScope = restartComposer.Y()
            if (updateScope != null) {
                updateScope.d = SearchPageBodyRestart(activity, changed)
            }
        }

        @JvmStatic
        fun SearchBar(
            activity: SearchPageActivity,
            searchState: SearchState,
            filterState: SearchViewModel.FilterBarState?,
            scope: j5_2,
            filterPresenter: t2.j_2,
            coroutineScope: g0_2,
            listingState: x5_2,
            configuration: LayoutConfiguration,
            composer: l_2,
            changed: Int
        ) {
            val restartComposer = composer.q(1960365447)
            val colorsLocal = v1.r1_2.a_6
            val backgroundColor = (restartComposer.g(colorsLocal) as q1_2).l()
            val topPaddedModifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.ui.e_2.a_2.b, 0.0f, configuration.topInset, 0.0f, 0.0f, 13
            )
            restartComposer.e(1089141603)
            // The stored position handler is rebuilt when either changed-bit test holds; the first
            // one asks the composer about configuration only when its bits allow it.
            val configurationChanged =
                ((changed and 0x380000) xor 0x180000) > 1048576 && restartComposer.I(configuration) ||
                    (changed and 0x180000) == 1048576
            var positionHandler = restartComposer.h()
            // A new handler is made for a new configuration, so onPositioned never captures a
            // stale one.
            if (configurationChanged || positionHandler == l_2.a_2.a) {
                positionHandler = SearchBarPositionHandler(configuration)
                restartComposer.C(positionHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onPositioned = positionHandler as (Any?) -> Unit
            restartComposer.U(false)
            // Padding order matters: the top inset comes first, then 16 and a height of 48, then
            // the outline and the final modifier.
            val modifier = q_2.a(
                h1.k_2.a(
                    s2.g_2.a(
                        androidx.compose.foundation.layout.g_2.h(
                            androidx.compose.foundation.layout.f_2.f(t0_2.a(topPaddedModifier, onPositioned), 16),
                            48
                        ),
                        r1.i_2.a()
                    ),
                    1,
                    ThemeColors.outline(restartComposer.g(colorsLocal) as q1_2),
                    r1.i_2.a()
                ),
                8, null, false, 0L, 30
            )
            v1.y_2.d(
                k2.b_2.b(restartComposer, -595158973, SearchBarTitle(searchState, filterState, scope, filterPresenter)),
                modifier,
                k2.b_2.b(restartComposer, 1763886465, SearchBarNavigationIcon(searchState, filterState, scope, filterPresenter)),
                k2.b_2.b(restartComposer, 432429432, SearchBarActions(searchState, filterState, activity, coroutineScope, listingState)),
                backgroundColor, 0L, 0.0f, restartComposer, 3462, 96
            )
            val updateScope = restartComposer.Y()
            if (updateScope != null) {
                // Same arguments and the same changed value as this call, so a restart rebuilds
                // the bar unchanged.
                updateScope.d = SearchBarRestart(
                    activity, searchState, filterState, scope, filterPresenter, coroutineScope, listingState,
                    configuration, changed
                )
            }
        }
    }
}
