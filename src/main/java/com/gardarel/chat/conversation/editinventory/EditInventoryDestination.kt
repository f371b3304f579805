/*
 * Builds the edit-inventory screen for one destination and shows a modal bottom sheet over it. The
 * view model is created from the destination key, and its screen state is rendered inside the app
 * theme. A helper collects the view model's public events and form events and turns them into
 * coordinator navigation, the menu sheet, back presses, an error display, or a storage-domain
 * selection sheet in add or edit mode. The sheet mode is set before the show animation starts and
 * is reset to Hidden only after the hide animation finishes.
 */
package com.gardarel.chat.conversation.editinventory

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import appcoordinator.AppCoordinator
import com.gardarel.appresources.material3.helpers.LocalActivity
import com.gardarel.chat.conversation.destination.DestinationKeyData
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.inventoryform.InventoryFormEvent
import com.gardarel.neighborutils.storagedomainselection.StorageDomainSelectionBottomSheet
import com.gardarel.neighborutils.storagedomainselection.StorageDomainSelectionViewModel
import com.gardarel.utils.collectEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import com.gardarel.appresources.material3.helpers.AppTheme
import u1.S_2

/**
 * Hosts the edit inventory screen for the given destination, together with its bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditInventoryScreenDestination(
    destinationKeyData: DestinationKeyData,
    navController: S_2,
    appCoordinator: AppCoordinator,
    logger: Logger,
    onBackPressed: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = LocalActivity.current as ComponentActivity

    // The creation callback passes destinationKeyData into the assisted factory, so the view model
    // is built with this destination's key.
    val viewModel = hiltViewModel<EditInventoryViewModel, EditInventoryViewModel.Factory>(
        creationCallback = { factory -> factory.create(destinationKeyData) }
    )

    // Because skipPartiallyExpanded is true, show() goes straight to full expansion and never
    // stops at the half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val (bottomSheetMode, setBottomSheetMode) = remember { mutableStateOf<BottomSheetMode>(BottomSheetMode.Hidden) }
    // The mode is set first so the sheet is composed with its content before show() animates it
    // in. The launched Job is returned to the caller.
    val showBottomSheet: (BottomSheetMode) -> Job = { mode ->
        setBottomSheetMode(mode)
        scope.launch { sheetState.show() }
    }
    // hide() is awaited before the mode is cleared, so the content stays visible while the sheet
    // slides out. Clearing the mode first would drop the sheet before its animation runs.
    val dismissBottomSheet = { scope.launch {
        sheetState.hide()
        setBottomSheetMode(BottomSheetMode.Hidden)
    }}
    // The callback is empty, so any result the launched activity returns is ignored.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {}

    ObserveScreenEvents(scope, context, viewModel, activity,appCoordinator,
        navController, showBottomSheet, launcher, onBackPressed)

    // The screen recomposes whenever screenState emits a new value.
    val state by viewModel.screenState.collectAsState()
    AppTheme {
        EditInventoryScreen(state, Modifier, viewModel.onAction)
        // For example, an EditMode event sets Menu(), which passes this filter and shows the sheet
        // in menu mode. Hidden yields null, and nothing is drawn.
        bottomSheetMode.takeIf { it != BottomSheetMode.Hidden }?.let {
            EditInventoryBottomSheet(scope, dismissBottomSheet, { event -> logger.log(event) }, sheetState, it)
        }
    }
}

@Composable
private fun ObserveScreenEvents(
    scope: CoroutineScope,
    context: Context,
    viewModel: EditInventoryViewModel,
    activity: ComponentActivity,
    appCoordinator: AppCoordinator,
    navController: S_2,
    showBottomSheet: (BottomSheetMode) -> Job,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onBackPressed: () -> Unit
) {
    // Navigation delegates to the coordinator with only the context. The launcher, callback
    // factory and nav controller arguments are all null.
    viewModel.publicEvents.collectEvents { event ->
        when (event) {
            is ScreenEvent.Navigation -> appCoordinator.navigate(
                context = context,
                resultLauncher = null,
                activityResultCallbackFactory = null,
                currentNavController = null
            )
            is ScreenEvent.EditMode -> showBottomSheet(BottomSheetMode.Menu())
            // Back is matched by identity, not with is, so it is a single object.
            ScreenEvent.Back -> onBackPressed()
            is ScreenEvent.CoordinatorAction -> {
                // A CoordinatorAction shows the error through ErrorUtils on the hosting activity,
                // with no error object.
                ErrorUtils.show(
                    error = null,
                    activity = activity,
                    appCoordinator = appCoordinator
                )
            }
        }
    }

    viewModel.formEvents.collectEvents { event ->
        when (event) {
            is InventoryFormEvent.OpenRepSelector -> {
                // Add mode sets skipMedSelector and forwards the event's request and result keys
                // so the sheet can report its selection. Both branches use the same tag.
                StorageDomainSelectionBottomSheet(
                    parentSelection = event.parentSelection,
                    childSelection = event.childSelection,
                    screenMode = StorageDomainSelectionViewModel.ScreenMode.AddClassMode(
                        skipMedSelector = true,
                        requestKey = event.requestKey,
                        resultKey = event.resultKey
                    )
                ).show(activity, "StorageDomainBottomSheet")
            }
            is InventoryFormEvent.EditRepSelection -> {
                // Edit mode takes the same selections and keys but does not set skipMedSelector.
                StorageDomainSelectionBottomSheet(
                    parentSelection = event.parentSelection,
                    childSelection = event.childSelection,
                    screenMode = StorageDomainSelectionViewModel.ScreenMode.EditClassMode(
                        requestKey = event.requestKey,
                        resultKey = event.resultKey
                    )
                ).show(activity, "StorageDomainBottomSheet")
            }
        }
    }
}
