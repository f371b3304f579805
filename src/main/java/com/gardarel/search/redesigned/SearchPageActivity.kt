/*
 * Hosts the search page. Dagger fills the fields in onCreate, then Compose draws SearchPage: a
 * modal filter sheet over a scaffold whose top bar and body switch between the results list and
 * place predictions according to the screen mode. Five lazily created view models, each scoped to
 * this activity by ViewModelProvider, hold the state. The UI reads screen, result, prediction and
 * filter state through observeAsState, while two event streams are observed in onCreate. Filter
 * edits take effect only when the sheet's button applies them. Impressions are sent on every pause
 * and at destroy, and the screen is tracked on every resume.
 */
package com.gardarel.search.redesigned

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import dagger.android.AndroidInjection

import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.net.PlacesClient
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingRepository

import app.analytics.Logger
import app.features.ComponentMeasurement
import app.features.FilterPanel
import app.features.PredictionFilterViews
import app.listing.map.ResultsBottomSheet
import app.features.SortSection
import app.filter.SearchFiltersViewModel
import app.remoteconfig.RemoteConfigRepository
import app.navigation4.Navigator
import app.review.UserPreferences
import app.search.AutocompleteViewModel
import app.search.PredictionsState
import app.search.SearchViewModel.SearchResultState
import app.search.factories.FunctionSuccessListener
import app.search.factories.ListingViewModelFactory
import app.search.factories.LocationUpdateHandler
import app.search.factories.PlacesViewModelFactory
import app.search.factories.SearchNavigationHandler
import app.search.factories.SearchFiltersViewModelFactory
import app.search.factories.SearchImpressionRecorder
import app.search.factories.SearchPageResultHandler
import app.search.factories.SearchPresenterFactory
import app.search.factories.SearchResultsViewModelFactory
import app.listing5.ListingImpressionViewModel
import app.ui.theme.ContentContainer

import animation.Picker

import io.SearchResultsScreen

import javax.inject.Inject

import kotlinx.coroutines.launch

import search.SearchRepository

/**
 * Search page drawn with Compose: the search results, the search bar and the filter sheet.
 */
class SearchPageActivity : AppCompatActivity() {

    /**
     * Used by the filter sheet's size guide button, which starts the opened page through
     * resultLauncher.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var searchViewModelFactory: SearchViewModel.Factory

    /**
     * Reports the screen in onResume, so each return to the foreground logs it again.
     */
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

    /**
     * Read once in onCreate to choose the status bar icon color.
     */
    @Inject
    lateinit var themeManager: Picker

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * While the filter sheet is open, back closes it (its BackHandler) and onBackClicked is not
     * called; a second press then reaches onBackClicked.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super.onBackPressed hands the press to the dispatcher, which runs its enabled callbacks.
        // Any other enabled callback on the dispatcher also takes this branch, and then
        // searchViewModel never hears the press.
        when {
            onBackPressedDispatcher.hasEnabledCallbacks() -> super.onBackPressed()
            else -> searchViewModel.onBackClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are already set for anything
        // super.onCreate triggers.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // The window draws under the system bars, which is why the search bar and the filter sheet
        // add status bar and navigation bar padding themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Dark status bar icons only when the app theme is not dark.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !themeManager.isEmpty()
        // A transparent status bar lets the top app bar's surface color show behind it.
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)

        // The lazy view models are first read inside the composition or the observer setup below.
        setContent {
            ContentContainer { SearchPageBodyLambda(this).invoke() }
        }

        // Search events.
        searchViewModel.events.observe(this, SearchPageObserver(SearchEventFinishLambda(this)))

        // Navigation commands of the results, with this activity as lifecycle owner, so delivery
        // follows the activity lifecycle.
        searchResultsViewModel.navigationEvents.observe(this, SearchPageObserver(SearchNavigationHandler(this)))

        // The location is fetched only when fine or coarse access is already granted. No request
        // is made here, so without either grant this step is skipped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // Only success is listened to, so a failed lookup leaves the page unchanged. The last
            // known location can also be absent, and LocationUpdateHandler receives it as given.
            fusedLocationClient.lastLocation
                .addOnSuccessListener(FunctionSuccessListener(LocationUpdateHandler(this)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // onPause already sends what was pending, so this sends only what was added after the
        // last pause.
        impressionViewModel.sendImpressions()
    }

    /**
     * Runs on every move out of the foreground, so impressions recorded while visible are sent at
     * each pause rather than held until the activity ends.
     */
    override fun onPause() {
        super.onPause()

        impressionViewModel.sendImpressions()
    }

    override fun onResume() {
        super.onResume()

        // Each resume, including a return from the size guide, logs the screen again.
        logger.trackScreen(SearchResultsScreen.instance)
    }

    /** View models */
    val filterViewModel by lazy {
        // ViewModelProvider keys each model by class within this activity's store, so the same
        // instance comes back after a configuration change. The lazy delegate only delays the
        // lookup until first use.
        ViewModelProvider(
            this,
            SearchFiltersViewModelFactory(this)
        )[SearchFiltersViewModel::class.java]
    }

    val impressionViewModel by lazy {
        // If nothing reads it earlier, the first onPause creates this model just to send.
        ViewModelProvider(this, ListingViewModelFactory(this))[ListingImpressionViewModel::class.java]
    }

    /**
     * Qualified by package because this is a different class from this package's SearchViewModel,
     * which searchViewModel uses. Both exist at once: this one for results and navigation, the
     * other for screen state and events.
     */
    val searchResultsViewModel by lazy {
        ViewModelProvider(
            this,
            SearchResultsViewModelFactory(this)
        )[app.search.SearchViewModel::class.java]
    }

    val searchViewModel by lazy {
        ViewModelProvider(
            this,
            SearchPresenterFactory(this)
        )[SearchViewModel::class.java]
    }

    val autocompleteViewModel by lazy {
        ViewModelProvider(
            this,
            PlacesViewModelFactory(this)
        )[AutocompleteViewModel::class.java]
    }

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity is started. Results from the size guide reach
     * SearchPageResultHandler.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SearchPageResultHandler(this)
        )

    /** The filter sheet over the page: the search bar over the results or the place predictions. */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SearchPage() {
        // The screen, result and prediction states are read here, so a change to any of them
        // reruns this body.
        val screenState by searchViewModel.screenState.observeAsState()
        val resultState by searchResultsViewModel.uiState.observeAsState()
        val predictionsState by autocompleteViewModel.uiState.observeAsState()
        // The sheet starts hidden and is remembered, so it keeps its position across the
        // recompositions caused by the states above.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val coroutineScope = rememberCoroutineScope()
        // This callback is enabled only while the sheet is visible. onBackPressed checks for it to
        // decide whether back hides the sheet or goes to searchViewModel.
        BackHandler(enabled = sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        }
        ModalBottomSheetLayout(
            sheetContent = { FilterSheetContent(sheetState) },
            sheetState = sheetState,
            content = {
                SearchPageRecomposeLambda(this, screenState, resultState, predictionsState) {
                    // Runs when the search bar's Filter button is clicked. Editing is started on
                    // filterViewModel first, then the show animation is launched in a coroutine
                    // because show suspends.
                    filterViewModel.startEditing()
                    coroutineScope.launch { sheetState.show() }
                }.invoke()
            },
        )
    }

    /**
     * The sort order, the price range over the histogram of the prices found, the self-storage size
     * presets (the size guide picks one from the measured length and width), the first-month discount
     * and the count of what they find, which the button applies.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun FilterSheetContent(sheetState: ModalBottomSheetState) {
        // The applied filters decide which size preset shows as selected.
        val filters by filterViewModel.appliedFilters.observeAsState()
        val pricePoints by filterViewModel.priceGraphPoints.observeAsState()
        // Supplies the number shown on the apply button; until it has data the button shows the
        // generic label.
        val count by filterViewModel.delayedCount.observeAsState()
        val coroutineScope = rememberCoroutineScope()
        val sizeFilters = filterViewModel.storageSizeFilters
        Column(Modifier.navigationBarsPadding().verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
            Text(stringResource(R.string.filters), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
            SortSection(filterViewModel.sortingFilters.build())
            // pricePoints is null until the graph data arrives, and until then null is passed to
            // build.
            FilterPanel(filterViewModel.priceFilters.build(pricePoints?.data?.pricePoints))
            sizeFilters.selfStorageSizes.forEach { preset ->
                val selected = preset.minSize == filters?.minSize && preset.maxSize == filters?.maxSize
                SizePresetRow(preset.text, selected) { sizeFilters.applySelfStoragePreset(preset) }
            }
            // The size guide is started through resultLauncher, so its choice comes back to
            // SearchPageResultHandler rather than to this composable.
            TextButton(onClick = { navigator.openSearchPage(this@SearchPageActivity, resultLauncher) }) {
                Text(stringResource(R.string.size_guide))
            }
            PredictionFilterViews.PredictionFilterBar(filterViewModel.discountFilters.build())
            // Applies the edited filters first, then launches the hide animation.
            Button(
                onClick = {
                    filterViewModel.applyFilters()
                    coroutineScope.launch { sheetState.hide() }
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            ) {
                val found = count?.data
                // With a count of 12 the label is numberOfListings formatted with 12; with no data
                // yet it is show_listings.
                Text(if (found != null) stringResource(R.string.numberOfListings, found) else stringResource(R.string.show_listings))
            }
        }
    }

    @Composable
    private fun SizePresetRow(text: String, selected: Boolean, onClick: () -> Unit) {
        // The row and the radio button share one onClick, so a tap anywhere on the row picks the
        // preset.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            RadioButton(selected = selected, onClick = onClick)
            Text(text, Modifier.padding(vertical = 12.dp))
        }
    }

    /**
     * While the place picker is open the bar holds the query field; otherwise it shows the search
     * center, and a click opens the picker.
     */
    @Composable
    fun SearchBar(
        screenState: SearchViewModel.ScreenState?,
        predictionsState: PredictionsState?,
        onFilterClicked: () -> Unit,
    ) {
        TopAppBar(
            modifier = Modifier.statusBarsPadding(),
            backgroundColor = MaterialTheme.colors.surface,
            navigationIcon = {
                IconButton(onClick = { screenState?.onBackClicked?.invoke() }) {
                    Icon(Icons.Default.ArrowBack, stringResource(R.string.go_back))
                }
            },
            title = {
                if (screenState?.mode == SearchViewModel.SearchMode.ResultsMode) {
                    // The field is controlled. It shows queryInput from the prediction state and
                    // each keystroke only goes to onQueryUpdated, so the text on screen changes
                    // once a new state carrying that query is observed.
                    TextField(
                        value = predictionsState?.queryInput.orEmpty(),
                        onValueChange = { predictionsState?.onQueryUpdated?.invoke(it) },
                        singleLine = true,
                        placeholder = { Text(stringResource(R.string.search_where_hint)) },
                    )
                } else {
                    // The search center text fills the width, so a tap anywhere in the title area
                    // opens the picker.
                    Text(
                        screenState?.searchBarText.orEmpty(),
                        Modifier.fillMaxWidth().clickable { screenState?.onSearchIconClicked?.invoke() },
                    )
                }
            },
            actions = {
                TextButton(onClick = onFilterClicked) {
                    // A missing screen state counts as 0. With 3 active filters the label reads
                    // the filter text followed by (3); with none it is just the filter text.
                    val count = screenState?.activeFilterCount ?: 0
                    Text(if (count > 0) "${stringResource(R.string.filter)} ($count)" else stringResource(R.string.filter))
                }
            },
        )
    }

    /**
     * The results over their map: the list is a sheet over the map, opened at first; its Map button
     * lowers it to its peek, and a tap on the peek raises it again.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ResultsList(resultState: SearchResultState?, paddingValues: PaddingValues) {
        val density = LocalDensity.current
        // Starts at 0.dp until a measurement reports a size.
        var peekHeight by remember { mutableStateOf(0.dp) }
        // The callback converts a pixel size to dp and stores it in peekHeight. Because the
        // measurement is remembered with peekHeight as its key, each new height builds a new
        // measurement carrying it.
        val measurement = remember(peekHeight) {
            ComponentMeasurement(0.dp, peekHeight, 0.dp, { peekHeight = with(density) { it.toDp() } }, {})
        }
        // The results sheet opens expanded, and remembering it keeps its position across
        // recompositions.
        val sheetState = rememberBottomSheetScaffoldState(rememberBottomSheetState(BottomSheetValue.Expanded))
        Box(Modifier.padding(paddingValues)) {
            ResultsBottomSheet(
                resultState,
                sheetState,
                measurement,
                SearchImpressionRecorder(this@SearchPageActivity),
                searchResultsViewModel.cameraEvents,
            )
        }
    }

    /** Place predictions; a click makes the prediction the search center. */
    @Composable
    fun PredictionList(screenState: SearchViewModel.ScreenState?, predictionsState: PredictionsState?, paddingValues: PaddingValues) {
        Box(Modifier.padding(paddingValues)) {
            // While predictions load, the bar overlays the top of the list in the Box; the list
            // stays visible.
            if (predictionsState?.isLoading == true) {
                androidx.compose.material.LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            LazyColumn {
                // With no prediction state the list is empty.
                items(predictionsState?.predictions.orEmpty()) { prediction ->
                    Column(
                        Modifier.fillMaxWidth()
                            .clickable { screenState?.onPredictionClicked?.invoke(prediction) }
                            .padding(16.dp)
                    ) {
                        Text(prediction.title, style = MaterialTheme.typography.subtitle1)
                        Text(prediction.subtitle)
                    }
                }
            }
        }
    }
}
