/*
 * Hosts the renter inquiry flow: a back button above a NavHost with four routes, which are the
 * initial inquiry, FAQ, form and message-sent acknowledgement. The listing id from the launching
 * intent feeds the start route. The initial screen passes an InquiryDataBundle up through a
 * callback into state held above the NavHost, and the other three routes build their view models
 * from that bundle. Each screen gets its view model from an injected factory, runs lifecycle work
 * through a DisposableEffect and renders the view model's observed state.
 */
package com.gardarel.rentals.inquiry

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.analytics.Logger
import app.booking.ListingDetails
import app.booking.SpaceAvailabilityViewModel
import app.di.chat.StorageQuestionnaireViewModel
import app.di.chat.renderDetails
import app.inquiry.InquiryScreen
import app.inquiry.ListingDetailViewModel
import app.links.InquiryDataBundle
import app.navigation4.Navigator
import app.observers.ConversationDisposableEffect
import app.observers.ConversationViewModelLambda
import app.observers.FaqDisposableEffect
import app.observers.InquiryDisposableEffect
import app.observers.MessageSentAckDisposableEffect
import app.observers.InquiryViewModelFactory
import app.observers.InquiryViewModelInitializer
import app.observers.InquiryViewModelLambda
import app.observers.LoadConversationCoroutine
import app.reservation.delay.CheckoutViewModel
import app.reservation.delay.ScreenContent
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Activity that can display the initial compose inquiry screen or inquiry bundled with the
 * given item values and then navigate to the post success screen or FAQ screen.
 */
class RenterInquiryActivity : AppCompatActivity() {

    @Inject
    lateinit var helper: Logger

    @Inject
    lateinit var initialViewModelFactory: ListingDetailViewModel.ViewModelFactory

    @Inject
    lateinit var faqViewModelFactory: SpaceAvailabilityViewModel.SpaceAvailabilityViewModelFactory

    @Inject
    lateinit var formViewModelFactory: StorageQuestionnaireViewModel.ViewModelFactory

    /**
     * Unlike the other three factories, this one is not passed into setupNavHost; the message-sent
     * route reads the field directly.
     */
    @Inject
    internal lateinit var messageSentAckViewModelFactory: CheckoutViewModel.CheckoutViewModelFactory

    @Inject
    lateinit var appSettings: Navigator

    /**
     * Builds the four-route graph; it runs inside setContent, so onCreate must have injected the
     * factories first.
     */
    @Composable
    fun setupNavHost(
        navController: NavHostController,
        listingId: Int,
        initialViewModelFactory: ListingDetailViewModel.ViewModelFactory,
        faqViewModelFactory: SpaceAvailabilityViewModel.SpaceAvailabilityViewModelFactory,
        formViewModelFactory: StorageQuestionnaireViewModel.ViewModelFactory
    ) {
        // Held above the NavHost so every route shares it. Only the initial screen fills it,
        // through the callback handed on as setInquiryValues. The FAQ, form and message-sent
        // routes render nothing while it is null. It is kept with the saved state, as the back
        // stack is, so a recreated activity shows the same screen.
        val (value, setInquiryValues) = rememberSaveable { mutableStateOf<InquiryDataBundle?>(null) }

        // The start destination is the route pattern itself, which can open because LISTING_ID has
        // a default. onCreate compares against this same string to pick the back icon, so both
        // must change together.
        NavHost(navController = navController,
            startDestination = "initial/{LISTING_ID}",
            builder = {
                composable(route = "initial/{LISTING_ID}",
                    arguments = listOf(navArgument("LISTING_ID") {
                        type = NavType.IntType
                        // An intent extra listingId of 42 gives 42 here, and a missing extra gives
                        // NO_LISTING_ID, 0. The content below passes the activity's listingId on,
                        // not this argument.
                        defaultValue = listingId
                    }),
                    content = {
                        showInitialInquiry(
                            initialViewModelFactory,
                            listingId,
                            navController,
                            setInquiryValues
                        )
                    })

                composable(route = "inquiryFAQ", content = {
                    value?.let {
                        // The FAQ view model is built from this bundle only when it is first
                        // created for the entry, so a later bundle change does not rebuild it.
                        showFaq(
                            faqViewModelFactory,
                            navController,
                            it
                        )
                    }
                })

                composable(route = "inquiryForm", content = {
                    value?.let {
                        showInquiryForm(
                            formViewModelFactory,
                            navController,
                            it
                        )
                    }
                })

                composable(
                    route = "messageSentAck/{AUTO_START_CHECKOUT}",
                    arguments = listOf(
                        navArgument("AUTO_START_CHECKOUT") {
                            // The value comes from the path segment, so a caller navigates to, for
                            // example, messageSentAck/true.
                            type = NavType.BoolType
                        })
                ) { backstackEntry ->
                    value?.let {
                        // A missing arguments bundle falls back to false. The flag arrives in
                        // showMessageSentAck as isBookableListing and goes to the view model
                        // initializer as isIntentTimedOut.
                        showMessageSentAck(
                            messageSentAckViewModelFactory,
                            navController,
                            it,
                            backstackEntry.arguments?.getBoolean("AUTO_START_CHECKOUT") ?: false
                        )
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the AndroidX splash screen
        // library requires.
        installSplashScreen()
        // Injection also comes first, so every @Inject field is set before setContent reads the
        // factories.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        val listingId = intent.getIntExtra("listingId", NO_LISTING_ID)

        setContent {
            val navController = rememberNavController()
            // Before the NavHost publishes its first entry this is null, so the comparison below
            // is null against the start route and the arrow shows.
            val currentBackStackEntry = navController.currentBackStackEntryAsState()
            // Away from the start destination the back icon is an arrow, otherwise a close icon
            val useArrow = remember {
                // derivedStateOf recomposes readers only when the Boolean flips, so going from
                // inquiryFAQ to inquiryForm causes no icon change.
                derivedStateOf {
                    currentBackStackEntry.value?.destination?.route != "initial/{LISTING_ID}"
                }
            }

            // The show functions cast LocalActivity to ComponentActivity. Providing this
            // AppCompatActivity, which is a ComponentActivity, keeps that cast valid.
            CompositionLocalProvider(LocalActivity provides this) {
                Column {
                    // A click calls onBackPressed, which goes through the activity's back
                    // dispatcher. Above the start route the NavHost pops one entry, and on the
                    // start route the activity finishes, matching the close icon there.
                    IconButton(onClick = BackPressHandler(this@RenterInquiryActivity)) {
                        BackPressIcon(useArrow = useArrow.value)
                    }
                    setupNavHost(
                        navController = navController,
                        listingId = listingId,
                        initialViewModelFactory = initialViewModelFactory,
                        faqViewModelFactory = faqViewModelFactory,
                        formViewModelFactory = formViewModelFactory
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Sentinel used when the launching intent has no listingId extra.
         */
        const val NO_LISTING_ID = 0
    }

    /**
     * Shows the first inquiry screen for listingId. Its view model is created once per back-stack
     * entry, a load coroutine starts when the screen enters composition, and the lifecycle effect
     * receives onClose, the setter of the bundle that the other routes need.
     */
    @Composable
    private fun showInitialInquiry(
        initialViewModelFactory: ListingDetailViewModel.ViewModelFactory,
        listingId: Int,
        navController: NavHostController,
        onClose: (InquiryDataBundle) -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Inside a NavHost route, viewModel scopes the instance to that route's back-stack entry.
        // The initializer runs only when no instance exists yet, so recompositions reuse it.
        val viewModel: ListingDetailViewModel = viewModel(
            initializer = InquiryViewModelInitializer(
                activity = this,
                viewModel = initialViewModelFactory,
                index = listingId
            )
        )
        // observeAsState starts from the LiveData's current value, which is null until the view
        // model posts one; InquiryScreen then receives null.
        val uiState = viewModel.uiState.observeAsState()

        // Keyed on Unit, the block runs once each time this route enters composition. Returning to
        // it from another route launches it again, and leaving cancels it.
        LaunchedEffect(key1 = Unit, block = { LoadConversationCoroutine(viewModel)() })

        // The effect object is itself the effect body. It runs when the route enters composition,
        // and its returned disposal runs when the route leaves or the lifecycle owner changes.
        DisposableEffect(
            key1 = lifecycleOwner, effect = FaqDisposableEffect(
                viewModel = viewModel,
                lifecycleOwner = lifecycleOwner,
                activity = this,
                repository = navController,
                options = onClose
            )
        )

        InquiryScreen(state = uiState.value)
    }

    @Composable
    private fun showFaq(
        faqViewModelFactory: SpaceAvailabilityViewModel.SpaceAvailabilityViewModelFactory,
        navController: NavHostController,
        inquiryDataBundle: InquiryDataBundle
    ) {
        // Scoped to the FAQ back-stack entry, so moving on to another route and coming back keeps
        // the same instance until the entry is popped.
        val viewModel: SpaceAvailabilityViewModel = viewModel(
            initializer = InquiryViewModelLambda(
                factory = faqViewModelFactory, dataBundle = inquiryDataBundle
            )
        )
        val lifecycleOwner = LocalLifecycleOwner.current
        val componentActivity = LocalActivity.current as ComponentActivity
        DisposableEffect(lifecycleOwner, effect = InquiryDisposableEffect(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            activity = this,
            repository = navController,
            options = componentActivity
        ))

        ListingDetails(screenState = viewModel.screenState.observeAsState().value)
    }

    /**
     * Follows the same pattern as showFaq for the form route: a view model built from the bundle,
     * a lifecycle effect holding the nav controller and activity, and the observed screen state
     * rendered through renderDetails.
     */
    @Composable
    private fun showInquiryForm(
        formViewModelFactory: StorageQuestionnaireViewModel.ViewModelFactory,
        navController: NavHostController,
        inquiryDataBundle: InquiryDataBundle
    ) {
        val viewModel: StorageQuestionnaireViewModel = viewModel(
            initializer = ConversationViewModelLambda(
                factory = formViewModelFactory,
                dataBundle = inquiryDataBundle
            )
        )
        val lifecycleOwner = LocalLifecycleOwner.current
        val componentActivity = LocalActivity.current as ComponentActivity

        DisposableEffect(lifecycleOwner, effect = ConversationDisposableEffect(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            activity = this,
            repository = navController,
            instance = componentActivity
        ))

        renderDetails(state = viewModel.screenState.observeAsState().value)
    }

    /**
     * Builds the acknowledgement screen from the bundle and the AUTO_START_CHECKOUT flag. Because
     * the view model is scoped to this route's entry, it keeps the flag it was first created with.
     */
    @Composable
    private fun showMessageSentAck(
        messageSentAckViewModelFactory: CheckoutViewModel.CheckoutViewModelFactory,
        navController: NavHostController,
        inquiryDataBundle: InquiryDataBundle,
        isBookableListing: Boolean
    ) {
        val viewModel: CheckoutViewModel = viewModel(
            initializer = InquiryViewModelFactory(
                viewModel = messageSentAckViewModelFactory,
                inquiryDataBundle = inquiryDataBundle,
                isIntentTimedOut = isBookableListing
            )
        )
        val lifecycleOwner = LocalLifecycleOwner.current
        val componentActivity = LocalActivity.current as ComponentActivity

        DisposableEffect(lifecycleOwner, effect = MessageSentAckDisposableEffect(
            viewModelHolder = viewModel,
            lifecycleOwner = lifecycleOwner,
            renterInquiryActivity = this,
            componentActivity = componentActivity
        ))

        ScreenContent(state = viewModel.screenState.observeAsState().value)
    }
}
