/*
 * Renders the reservation photos screen in Compose and turns its view model's one-off effects into
 * platform actions. The destination builds the view model from the destination key and keeps the
 * modal bottom sheet's mode in remembered state. It also passes show and dismiss lambdas to the
 * sheet. ObserveScreenEvents registers two image picker launchers and collects the effects flow.
 * Depending on the effect, it returns picked images to the view model, opens fragment bottom
 * sheets on the activity, reports errors, or calls onBackPressed. Content is drawn only once
 * screenState is non-null, and the sheet is composed only while its mode is not Hidden.
 */
package com.gardarel.chat.conversation.reservationphotos

import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel

import com.gardarel.appresources.material3.helpers.LocalComponentActivity
import com.gardarel.chat.conversation.DestinationKeyData
import com.gardarel.chat.conversation.reservationphotos.bottomsheet.ReservationPhotosBottomSheet
import com.gardarel.chat.conversation.reservationphotos.bottomsheet.ReservationPhotosBottomSheetMode
import com.gardarel.models.ReservationPhotoType
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.WhatIfICantProvideAUtilityBillBottomSheet
import com.gardarel.neighborutils.WhyUtilityBillIsRequiredBottomSheet
import com.gardarel.utils.ToastHelper
import com.gardarel.utils.collectEvents
import com.gardarel.utils.compose.rememberImagePickerLauncher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import u1.S_2
import logging.Logger
import coordinator.AppCoordinator
import ui.AppScaffold

/**
 * Entry composable for the ReservationPhotos destination; onBackPressed is invoked when the view
 * model emits GoBack.
 */
@Composable
fun ReservationPhotosScreenDestination(
    destinationKeyData: DestinationKeyData.ReservationPhotos,
    navController: S_2,
    appCoordinator: AppCoordinator?,
    logger: Logger,
    onBackPressed: Function0<Unit>
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = LocalComponentActivity.current

    // The assisted Factory passes destinationKeyData into the view model's constructor;
    // hiltViewModel reuses an existing instance from the current ViewModelStoreOwner, so the
    // callback runs only when none exists yet.
    val viewModel = hiltViewModel<ReservationPhotosViewModel, ReservationPhotosViewModel.Factory>(
        creationCallback = { factory -> factory.create(destinationKeyData) }
    )
    // With skipPartiallyExpanded set, show() opens the sheet straight to its expanded state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Destructured into value and setter so the lambdas below can capture the setter; Hidden keeps
    // the sheet out of the composition.
    val (bottomSheetMode, setBottomSheetMode) = remember {
        mutableStateOf<ReservationPhotosBottomSheetMode>(ReservationPhotosBottomSheetMode.Hidden)
    }

    // The mode is set before show() so the sheet is already composed with its content when it
    // animates in; show() suspends, hence the launch. The remember keys keep the same lambda
    // across recompositions.
    val showBottomSheet: Function1<ReservationPhotosBottomSheetMode, Unit> =
        remember(setBottomSheetMode, coroutineScope, modalBottomSheetState) {
            { mode ->
                setBottomSheetMode(mode)
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            }
        }

    // Hides the sheet first, then clears the mode so the sheet leaves the composition
    val dismissBottomSheet: Function0<Unit> =
        remember(coroutineScope, modalBottomSheetState, setBottomSheetMode) {
            {
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                    setBottomSheetMode(ReservationPhotosBottomSheetMode.Hidden)
                }
            }
        }

    // Registered through the activity result registry and handed to ObserveScreenEvents.
    var onSettingScreenNavigationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            // The result is not used.
        }
    )

    ObserveScreenEvents(
        coroutineScope,
        context,
        viewModel,
        activity,
        appCoordinator,
        navController,
        showBottomSheet,
        onSettingScreenNavigationLauncher,
        onBackPressed = onBackPressed,
    )
    // collectAsState starts from the flow's current value; while it is null, the scaffold shows
    // nothing.
    val screenState by viewModel.screenState.collectAsState()

    AppScaffold {
        screenState?.let { state ->
            InventoryModeContent(
                screenData = state,
                modifier = Modifier,
                viewActionHandler = viewModel.viewActionHandler
            )
            // Setting the mode through showBottomSheet brings the sheet in; dismissBottomSheet
            // resets it to Hidden, which removes the sheet again.
            if (bottomSheetMode != ReservationPhotosBottomSheetMode.Hidden) {
                ReservationPhotosBottomSheet(
                    coroutineScope,
                    dismissBottomSheet,
                    { message -> logger.log(message) },
                    modalBottomSheetState,
                    bottomSheetMode
                )
            }
        }
    }

}

/**
 * Wires the view model's effects to launchers, toasts, error handling and fragment sheets; it must
 * run during composition so its launchers are registered.
 */
@Composable
private fun ObserveScreenEvents(
    coroutineScope: CoroutineScope,
    context: Context,
    viewModel: ReservationPhotosViewModel,
    activity: ComponentActivity,
    appCoordinator: AppCoordinator?,
    navController: S_2,
    showBottomSheet: Function1<ReservationPhotosBottomSheetMode, Unit>,
    onSettingScreenNavigationLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onBackPressed: () -> Unit
) {
    // Two separate launchers let the picked image go to onPhotoPicked or onProofPicked depending
    // on which one was started.
    val reservationPhotoPickerLauncher = rememberImagePickerLauncher({
        viewModel.onPhotoPicked(it)
    })
    val proofOfResidencePhotoPickerLauncher = rememberImagePickerLauncher({
        viewModel.onProofPicked(it)
    })
    // The handler is called for each emitted effect, so actions such as opening a picker happen
    // once per emission rather than on every recomposition.
    viewModel.effectsFlow.collectEvents { effect ->
        when (effect) {
            ReservationPhotosViewModel.ViewEffect.GoBack -> {
                onBackPressed()
            }

            is ReservationPhotosViewModel.ViewEffect.OpenFullScreenImage -> {
                ToastHelper.show(context, effect.photoUrl, false)
            }

            is ReservationPhotosViewModel.ViewEffect.LaunchPhotoPicker -> {
                // ProofOfResidence uses the proof launcher; every other photo type goes to the
                // reservation photo launcher.
                if (effect.photoType == ReservationPhotoType.ProofOfResidence) {
                    proofOfResidencePhotoPickerLauncher()
                } else {
                    reservationPhotoPickerLauncher()
                }

            }

            is ReservationPhotosViewModel.ViewEffect.ShowErrorToast -> {
                // Error display is handed to ErrorUtils along with the activity and the
                // coordinator, which may be null.
                ErrorUtils.handle(effect.toastData, activity, appCoordinator)
            }

            ReservationPhotosViewModel.ViewEffect.LaunchIDontHaveUtilityBillBottomSheet -> {
                // A new fragment sheet instance is shown each time, using the activity as its
                // fragment manager; the tag names it within that manager.
                WhatIfICantProvideAUtilityBillBottomSheet().show(
                    supportFragmentManager = activity,
                    tag = "WhatIfICantProvideAUtilityBillBottomSheet"
                )
            }

            ReservationPhotosViewModel.ViewEffect.LaunchWhyDoYouNeedThisInfoBottomSheet -> {
                WhyUtilityBillIsRequiredBottomSheet().show(
                    supportFragmentManager = activity,
                    tag = "WhyUtilityBillIsRequiredBottomSheet"
                )
            }
        }
    }
}
