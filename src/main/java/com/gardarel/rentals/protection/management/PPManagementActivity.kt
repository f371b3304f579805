/*
 * Hosts protection-plan management as a Compose navigation graph with two routes: a selection
 * screen for the reservation from the launching intent, and a confirmation screen for the chosen
 * plan. The selection route's callback stores the chosen plan in state held by the nav host, then
 * navigates to the confirmation route, which builds its view model from that plan. Each route
 * creates its view model through an injected factory and attaches a disposable effect keyed on the
 * current lifecycle owner. The factories must be injected before setContent runs, because the
 * composables read them.
 */
package com.gardarel.rentals.protection.management

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator
import app.payment.screens.OptionalScreen
import app.payment.screens.PlanChangeViewModel
import protection.PPManagementDataBundle
import planselection.ProtectionPlanSelectionScreen
import app.protection.ProtectionPlanViewModel
import app.ui.theme.ContentContainer
import dagger.android.AndroidInjection

class PPManagementActivity: ComponentActivity() {

    @Inject
    lateinit var selectionViewModelFactory: ProtectionPlanViewModel.Factory

    @Inject
    lateinit var confirmationViewModelFactory: PlanChangeViewModel.Factory

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var neighborLogger: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit fields are set before anything
        // during creation can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, which also becomes the default of the RESERVATION_ID argument
        // on both routes.
        val reservationId = intent.getIntExtra("reservationId", 0)

        setContent {
            val navController = rememberNavController()
            val navState = navController.currentBackStackEntryAsState()
            val currentNavState = remember { derivedStateOf(IsStateLoaded(navState)) }

            ContentContainer {
                PlanManagementNavHost(
                    navController = navController,
                    reservationId = reservationId,
                    selectionViewModelFactory = selectionViewModelFactory,
                    confirmationViewModelFactory = confirmationViewModelFactory,
                )
            }
        }
    }

    @Composable
    fun PlanManagementNavHost(
        navController: NavHostController,
        reservationId: Int,
        selectionViewModelFactory: ProtectionPlanViewModel.Factory,
        confirmationViewModelFactory: PlanChangeViewModel.Factory,
    ) {
        // The plan chosen on the selection screen is handed to the confirmation screen.
        val (selectedPlan, onPlanSelected) = remember { mutableStateOf<PPManagementDataBundle?>(null) }

        // The start route is the literal pattern, so RESERVATION_ID takes its value from the
        // argument default. The route body itself uses the reservationId parameter directly.
        NavHost(navController = navController, startDestination = "planSelection/{RESERVATION_ID}") {
            composable(
                "planSelection/{RESERVATION_ID}",
                listOf(navArgument("RESERVATION_ID", ReservationIdArgument(reservationId))),
            ) {
                // The plan is stored before navigating, so the confirmation route already sees a
                // non-null plan when it is first composed.
                PlanSelectionRoute(
                    selectionViewModelFactory = selectionViewModelFactory,
                    reservationId = reservationId,
                    navController = navController,
                    onPlanSelected = { plan ->
                        onPlanSelected(plan)
                        navController.navigate("planConfirmation")
                    },
                )
            }

            // This route has no {RESERVATION_ID} placeholder. The confirmation screen gets the
            // plan from host state instead, and draws nothing while that is null.
            composable(
                "planConfirmation",
                listOf(navArgument("RESERVATION_ID", ReservationIdArgumentConfirm(reservationId))),
            ) {
                selectedPlan?.let {
                    PlanConfirmationRoute(
                        confirmationViewModelFactory = confirmationViewModelFactory,
                        selectedPlan = it,
                    )
                }
            }
        }
    }

    @Composable
    fun PlanConfirmationRoute(
        confirmationViewModelFactory: PlanChangeViewModel.Factory,
        selectedPlan: PPManagementDataBundle,
    ) {
        // The initializer runs only when this back stack entry has no PlanChangeViewModel yet, so
        // a later change to selectedPlan does not reach an existing view model.
        val viewModel: PlanChangeViewModel = viewModel {
            confirmationViewModelFactory.create(selectedPlan)
        }
        val lifecycleOwner = LocalLifecycleOwner.current

        // ManagementDisposableEffect observes the view model's errors with a handler bound to this
        // activity and tracks the confirmation screen. It removes that observer when the effect is
        // disposed or the lifecycle owner changes.
        DisposableEffect(lifecycleOwner, ManagementDisposableEffect(viewModel, lifecycleOwner, this))

        // The observed value is null until uiState first emits, and OptionalScreen receives it
        // unchanged.
        OptionalScreen(viewModel.uiState.observeAsState().value)
    }

    @Composable
    fun PlanSelectionRoute(
        selectionViewModelFactory: ProtectionPlanViewModel.Factory,
        reservationId: Int,
        navController: NavHostController,
        onPlanSelected: (PPManagementDataBundle) -> Unit,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Created once per selection back stack entry, and reused while that entry lives.
        val viewModel: ProtectionPlanViewModel = viewModel {
            selectionViewModelFactory.create(reservationId)
        }
        val selectionState = viewModel.uiState.observeAsState()

        DisposableEffect(
            lifecycleOwner,
            ConfirmationEffect(viewModel, lifecycleOwner, this, navController, onPlanSelected),
        )

        // Until the state emits, the screen is drawn as loading.
        ProtectionPlanSelectionScreen(selectionState.value ?: ProtectionPlanViewModel.ViewState.LoadingState)
    }
}
