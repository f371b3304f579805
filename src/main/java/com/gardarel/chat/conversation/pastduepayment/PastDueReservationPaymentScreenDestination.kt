/*
 * Builds the past-due reservation payment screen. It creates the view model through its assisted
 * factory with the destination key data and passes the view model to the Stripe helper once.
 * One-off effects from the view model become error toasts or back navigation. The LiveData screen
 * state is drawn inside the app scaffold, and user actions go back to the view model's onAction.
 */
package com.gardarel.chat.conversation.pastduepayment

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.gardarel.appresources.material3.helpers.localActivity
import com.gardarel.chat.conversation.ConversationDestination.DestinationKeyData2
import com.gardarel.neighborutils.showToast
import com.gardarel.neighborutils.stripe.StripeHelper
import coordinator.AppCoordinator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import scaffold.AppScaffold
import u1.S_2

@Composable
private fun ObserveScreenEvents(
    coroutineScope: CoroutineScope,
    context: Context,
    viewModel: PastDueReservationPaymentViewModel,
    activity: ComponentActivity,
    appCoordinator: AppCoordinator,
    navController: S_2,
    onBackPressed: () -> Unit,
) {
    // Keyed on Unit, the collection starts once when this enters composition and is cancelled when
    // it leaves. launchIn(this) ties the flow to the effect's scope.
    LaunchedEffect(Unit) {
        viewModel.uiEffectsFlow.onEach {
            when (it) {
                is PastDueReservationPaymentViewModel.UiEffect.ShowErrorToast ->
                    showToast(it.toastData, activity, appCoordinator)
                PastDueReservationPaymentViewModel.UiEffect.GoBack -> onBackPressed()
            }
        }.launchIn(this)
    }
}

@Composable
fun PastDueReservationPaymentScreenDestination(
    destinationKeyData: DestinationKeyData2,
    navController: S_2,
    appCoordinator: AppCoordinator,
    logger: Logger,
    helper: StripeHelper,
    onBackPressed: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The cast throws if the local activity is not a ComponentActivity.
    val activity = localActivity.current as ComponentActivity
    // The assisted factory receives the destination key data when the view model is created.
    val viewModel: PastDueReservationPaymentViewModel =
        hiltViewModel<PastDueReservationPaymentViewModel, PastDueReservationPaymentViewModel.Factory> { factory ->
            factory.create(destinationKeyData)
        }
    // Runs once per entry into composition, not on each recomposition, so the helper is attached
    // once per visit.
    LaunchedEffect(Unit) {
        helper.attachIntegrationOwner(viewModel)
    }

    val coroutineScope = rememberCoroutineScope()
    ObserveScreenEvents(
        coroutineScope,
        context,
        viewModel,
        activity,
        appCoordinator,
        navController,
        onBackPressed,
    )

    // The state is null until the LiveData holds a value.
    val state by viewModel.screenState.observeAsState()
    AppScaffold {
        // Until the first state arrives, the scaffold shows no screen content.
        state?.let {
            PastDueReservationPaymentScreen(it, Modifier, viewModel::onAction)
        }
    }
}
