/*
 * Runs the search quiz as one Compose navigation graph of four steps, "initial", "domain",
 * "vehicle" and "items", inside this activity. The activity-scoped view model's pageData is the
 * shared store: each step copies it into its own view model when it changes and writes its own
 * pageData back whenever that changes. A step moves on when its view model's lifecycleState emits.
 * The initial step stores the emitted bundle and opens "domain", the domain and vehicle steps
 * navigate to the emitted route, and the items step finishes the activity. The intent's
 * "searchTerm" and "searchFilter" extras reach only the initial step's view model factory.
 */
package com.gardarel.search.quizflow

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.gardarel.appresources.material2.helpers.BackHandler
import com.gardarel.appresources.material2.helpers.LocalActivity
import com.gardarel.appresources.material2.helpers.rememberBackStackEntryState
import com.gardarel.models.FilterBundle
import com.gardarel.models.SearchParams
import com.gardarel.neighborutils.SearchPageData
import com.gardarel.search.quizflow.initial.SQInitialContent
import com.gardarel.search.quizflow.initial.SQInitialViewModel

import coordinator.AppCoordinator
import dagger.hilt.android.AndroidEntryPoint
import domainstep.DomainStepContent
import domainstep.DomainStepViewModel
import itemsarea.ItemsAreaSize
import itemsstep.ItemsStepContent
import itemsstep.ItemsStepViewModel
import javax.inject.Inject
import logging.Logger
import vehiclestep.VehicleStepContent
import vehiclestep.VehicleStepViewModel

/**
 * Compose activity for the SQ (Search Quiz) flow.
 */
@AndroidEntryPoint
class SearchQuizFlowActivity : SearchQuizFlowBaseActivity() {

    /**
     * Hilt fills this and the next field during super.onCreate, so neither can be read before that
     * call.
     */
    @Inject
    lateinit var experimentFlags: Logger

    @Inject
    lateinit var analyticsTracker: AppCoordinator

    /**
     * Activity-scoped ViewModel shared across all SQ destinations.
     */
    private val viewModel: CheckoutEvent by viewModels()

    /**
     * Reads the intent extras once and builds the whole UI from them; the nav graph is the only
     * content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either extra is null when it is missing, and the null is passed on unchanged to the
        // initial step's factory.
        val parsedSearchTerm = intent.getParcelableExtra<SearchParams.SearchLocation>("searchTerm")
        val parsedFilterBundle = intent.getParcelableExtra<FilterBundle>("searchFilter")

        setContent {
            val navController = rememberNavController()

            val backStackEntry = rememberBackStackEntryState(navController)
            val currentRoute = remember { derivedStateOf { backStackEntry.value?.destination?.route } }

            // Provides this activity as LocalActivity so that every destination can reach it
            // without a parameter.
            CompositionLocalProvider(
                LocalActivity provides this@SearchQuizFlowActivity
            ) {
                SqNavHost(navController, parsedSearchTerm, parsedFilterBundle, viewModel)
            }
        }
    }

    @Suppress("ComposableNaming")
    @Composable
    fun SqNavHost(
        navController: NavHostController,
        searchTerm: SearchParams.SearchLocation?,
        filterBundle: FilterBundle?,
        viewModel: CheckoutEvent
    ) {
        // Observing the shared LiveData as state recomposes the NavHost on each new bundle, so
        // every destination receives the latest one as parentDataBundle.
        val pageData by viewModel.pageData.observeAsState()
        // Writes go straight into the activity-scoped LiveData; this is the one path by which
        // steps change shared data.
        val setParentDataBundle: (SearchPageData?) -> Unit = { viewModel.pageData.value = it }

        // All four transitions are None, so screens swap with no animation in either direction.
        NavHost(
            navController = navController,
            startDestination = "initial",
            modifier = Modifier.fillMaxSize(),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            composable(
                route = "initial",
            ) {
                SQInitialDestination(searchTerm, filterBundle, navController, setParentDataBundle)
            }

            composable(
                route = "domain",
            ) {
                SQDomainStepDestination(navController, pageData, setParentDataBundle)
            }

            composable(
                route = "vehicle",
            ) {
                SQVehicleStepDestination(navController, pageData, setParentDataBundle)
            }

            composable(
                route = "items",
            ) {
                SQItemsStepDestination(navController, pageData, setParentDataBundle)
            }
        }
    }

    // region Domain Step
    @Suppress("ComposableNaming")
    @Composable
    fun SQDomainStepDestination(
        navController: NavHostController,
        parentDataBundle: SearchPageData?,
        setParentDataBundle: (SearchPageData?) -> Unit
    ) {
        // Inside a NavHost destination, hiltViewModel scopes the view model to this back stack
        // entry, so it lives as long as the "domain" entry does.
        val viewModel = hiltViewModel<DomainStepViewModel, DomainStepViewModel.Factory> { factory ->
            factory.create()
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val pageData by viewModel.pageData.observeAsState()

        // Copies the shared bundle into the step's own pageData each time the shared one changes;
        // a null shared bundle is skipped, so the step keeps its current value.
        LaunchedEffect(key1 = parentDataBundle) {
            if (parentDataBundle != null) {
                viewModel.pageData.value = parentDataBundle
            }
        }

        // Keyed on the step's pageData, so it runs on first composition and again on every new
        // value, pushing that value into the shared store.
        LaunchedEffect(key1 = pageData) {
            setParentDataBundle(pageData)
        }

        // Back on this step finishes the whole activity instead of popping to the previous step.
        BackHandler {
            finish()
        }

        val context = LocalActivity.current

        // The observer is tied to the current lifecycle owner and removed on dispose, so leaving
        // the destination or changing the owner does not leave a second observer that navigates
        // twice.
        DisposableEffect(lifecycleOwner) {
            // Each value the view model emits is used as the route string for navigate.
            viewModel.lifecycleState.observe(lifecycleOwner) { route ->
                navController.navigate(route)
            }

            onDispose {
                viewModel.lifecycleState.removeObservers(lifecycleOwner)
            }
        }

        DomainStepContent.Render(uiState = viewModel.uiState.observeAsState().value)
    }
    // endregion

    @Suppress("ComposableNaming")
    @Composable
    fun SQInitialDestination(
        searchTerm: SearchParams.SearchLocation?,
        filterBundle: FilterBundle?,
        navController: NavHostController,
        setParentDataBundle: (SearchPageData?) -> Unit
    ) {
        val activityContext = LocalActivity.current
        val lifecycleOwner = LocalLifecycleOwner.current


        // The factory runs only when the view model is first created for this entry, so the intent
        // values are fixed at that point.
        val viewModel = hiltViewModel<SQInitialViewModel, SQInitialViewModel.Factory> { factory ->
            factory.create(searchTerm, filterBundle)
        }

        val uiState = viewModel.uiState.observeAsState()

        // The Unit key runs load once each time this destination enters composition.
        LaunchedEffect(key1 = Unit) {
            viewModel.load()
        }

        DisposableEffect(lifecycleOwner) {
            // The bundle is stored before navigating, so the shared state already holds it when
            // the "domain" step first composes and reads it.
            viewModel.lifecycleState.observe(lifecycleOwner) { pageData ->
                setParentDataBundle(pageData)
                navController.navigate("domain")
            }

            onDispose {
                viewModel.lifecycleState.removeObservers(lifecycleOwner)
            }
        }

        SQInitialContent.Render(uiState.value)
    }

    @Suppress("ComposableNaming")
    @Composable
    fun SQVehicleStepDestination(
        navController: NavHostController,
        parentDataBundle: SearchPageData?,
        setParentDataBundle: (SearchPageData?) -> Unit
    ) {

        val vehicleViewModel = hiltViewModel<VehicleStepViewModel, VehicleStepViewModel.Factory> { factory ->
            factory.create()
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val pageData by vehicleViewModel.pageData.observeAsState()

        LaunchedEffect(key1 = parentDataBundle) {
            if (parentDataBundle != null) {
                vehicleViewModel.pageData.value = parentDataBundle
            }
        }

        LaunchedEffect(key1 = pageData) {
            setParentDataBundle(pageData)
        }

        BackHandler {
            finish()
        }

        val context = LocalActivity.current
        // Holding the LiveData in a local keeps observe and removeObservers acting on the same
        // instance.
        val vmLifecycle = vehicleViewModel.lifecycleState

        DisposableEffect(lifecycleOwner) {
            vmLifecycle.observe(lifecycleOwner) { route ->
                navController.navigate(route)
            }

            onDispose {
                vmLifecycle.removeObservers(lifecycleOwner)
            }
        }

        VehicleStepContent.Render(uiState = vehicleViewModel.uiState.observeAsState().value)
    }

    @Composable
    @Suppress("ComposableNaming")
    fun SQItemsStepDestination(
        navController: NavHostController,
        parentDataBundle: SearchPageData?,
        setParentDataBundle: (SearchPageData?) -> Unit
    ) {
        val viewModel = hiltViewModel<ItemsStepViewModel, ItemsStepViewModel.Factory> { factory ->
            factory.create()
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val pageData by viewModel.pageData.observeAsState()

        // Resets the items area to the default size when the stored one is missing or no longer offered.
        LaunchedEffect(key1 = parentDataBundle) {
            if (parentDataBundle != null) {
                // Only the first storage class with isItemsArea is checked; when there is none,
                // the chain yields null and the unchanged parentDataBundle is used.
                viewModel.pageData.value = parentDataBundle.let { nonNullPageData ->
                    nonNullPageData.storageClasses.find { it.isItemsArea }
                        ?.let { itemDetails ->
                            val length = itemDetails.itemsAreaLength
                            val width = itemDetails.itemsAreaWidth
                            // A reset happens when either dimension is null or no entry in
                            // ItemsAreaSize.ALL matches. For example, a length of 3 with a null
                            // width is replaced by the default length and width.
                            if (length == null || width == null || ItemsAreaSize.ALL.all { !it.matches(length, width) }) {
                                val defaultSize = ItemsAreaSize.default()
                                val updatedStorageClass = itemDetails.copy(
                                    itemsAreaLength = defaultSize.length,
                                    itemsAreaWidth = defaultSize.width,
                                )
                                // Swaps in the updated entry for every storage class whose
                                // localCacheId equals the found one and keeps all others as they
                                // are.
                                val updatedStorageClasses = nonNullPageData.storageClasses.map { curStorageClass ->
                                    if (curStorageClass.localCacheId == itemDetails.localCacheId) {
                                        updatedStorageClass
                                    } else curStorageClass
                                }
                                // The corrected copy first reaches only this step's view model.
                                // The effect at 293 then pushes it to the shared store, and the
                                // rerun that follows finds a matching size and returns the bundle
                                // unchanged, so the cycle stops.
                                parentDataBundle.copy(storageClasses = updatedStorageClasses)
                            } else { null }
                        } ?: parentDataBundle
                }
            }
        }

        LaunchedEffect(key1 = pageData) {
            setParentDataBundle(pageData)
        }

        BackHandler {
            finish()
        }

        val activityContext = LocalActivity.current

        DisposableEffect(lifecycleOwner) {
            // Any emission finishes the activity; the emitted value is ignored.
            viewModel.lifecycleState.observe(lifecycleOwner) {
                // activityContext is the activity provided as LocalActivity in onCreate, so this
                // ends the whole quiz.
                activityContext.finish()
            }

            onDispose {
                viewModel.lifecycleState.removeObservers(lifecycleOwner)
            }
        }

        // Each recomposition reads the current uiState, which is null until the view model sets
        // one.
        ItemsStepContent.Render(uiState = viewModel.uiState.observeAsState().value)

    }
}
