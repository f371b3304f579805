/*
 * Renders one modal bottom sheet and fills its body according to the BottomSheetMode passed in,
 * with one branch per mode. Each close path, whether the system's dismiss request or a branch's
 * own close callback, ends in the caller's dismissBottomSheet, so the caller controls when the
 * sheet hides. Several branches read state held inside the mode (a flow or LiveData), so their
 * content recomposes when that state changes. Some branches also report a ScreenState, or null,
 * back through onScreenStateChange.
 */
package com.gardarel.chat.conversation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.appresources.material3.components.NeighborSheetBanner
import com.gardarel.appresources.material3.helpers.OnSheetShown
import com.gardarel.chat.R
import com.gardarel.chat.conversation.home.messages.ui.BookingRequestsScreenContent
import com.gardarel.chat.conversation.home.messages.ui.HelpText
import com.gardarel.chat.conversation.home.messages.ui.ModeSelectionSheet
import com.gardarel.chat.conversation.home.messages.ui.PriceChangeBottomSheet
import com.gardarel.chat.conversation.home.messages.ui.SendSuccessTemplateSheet
import com.gardarel.neighborutils.postapprovehosteducation.PostApprovalGarreVik
import designsystem.BackgroundBlack
import designsystem.ButtonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import screens.CompleteStatusScreen
import screens.IncompleteStatusScreen
import screens.ScreenState
import sharecard.ShareCardScreen
import status.AccountStatus
import statusui.AccountStatusContent
import statusui.StoreConditionHelpContent

/**
 * dismissBottomSheet returns a Job. It is called directly from branch callbacks and is wrapped in
 * coroutineScope only for the sheet's own dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationHomeBottomSheet(
    coroutineScope: CoroutineScope,
    dismissBottomSheet: () -> Job,
    onScreenStateChange: (
        ScreenState?
    ) -> Unit,
    modalBottomSheetState: SheetState,
    bottomSheetMode: BottomSheetMode,
    tabState: ConversationHomeViewModel.TabState?,
) {
    ModalBottomSheet(
        onDismissRequest = {
            coroutineScope.launch {
                // The returned Job is never joined, so this coroutine ends as soon as the
                // dismissal has been started.
                dismissBottomSheet()
            }
        },
        modifier = Modifier
            .padding(WindowInsets.navigationBars.asPaddingValues()),
        sheetState = modalBottomSheetState,
        scrimColor = BackgroundBlack.copy(alpha = 0.5f),
    ) {
        when (bottomSheetMode) {
            // Only a header and title are passed here, and no button.
            BottomSheetMode.FlexibleSheet -> NeighborSheetBanner(
                header = stringResource(id = R.string.n2_team_flexible_request_bottom_sheet_header),
                title = stringResource(id = R.string.n2_team_flexible_request_bottom_sheet_title)
            )
            // This banner is built the same way as the flexible one and uses its own header and
            // title strings.
            BottomSheetMode.StructuredSheet -> NeighborSheetBanner(
                header = stringResource(id = R.string.n2_structured_request_bottom_sheet_header),
                title = stringResource(id = R.string.n2_structured_request_bottom_sheet_title)
            )
            // No content is emitted, so the sheet would be empty if it were shown in this mode.
            BottomSheetMode.Hidden -> {}
            is BottomSheetMode.BookingRequest -> {
                // collectAsState subscribes to the mode's StateFlow, so each new value recomposes
                // the content with the current state.
                val bookingRequestsScreenState = bottomSheetMode.uiState.collectAsState().value
                BookingRequestsScreenContent(
                    uiState = bookingRequestsScreenState,
                    onDismissRequest = { dismissBottomSheet() },
                )
            }
            is BottomSheetMode.ShareCardView -> {
                // This passes null through onScreenStateChange, inside the OnSheetShown block.
                OnSheetShown {
                    onScreenStateChange(null)
                }
                ShareCardScreen(
                    bottomSheetMode.card,
                    bottomSheetMode.viewModel,
                    dismissShareCard = { dismissBottomSheet() }
                )
            }
            is BottomSheetMode.PostApproveGarreVik -> {
                // observeAsState yields null until the LiveData holds a value, and nothing is
                // drawn until then.
                val postApprovalGarreVikViewModel = bottomSheetMode.viewModel
                val screenState =
                    postApprovalGarreVikViewModel.screenState.observeAsState().value
                // The state's dismiss is wrapped so that the sheet's dismissal starts first and
                // the state's own dismiss runs after it.
                screenState?.let {
                    PostApprovalGarreVik(
                        screenState = it.copy(
                            dismiss = {
                                dismissBottomSheet()
                                it.dismiss()
                            }
                        )
                    )
                }
            }
            is BottomSheetMode.I9Status -> {
                // Reports the matching screen for the status before the sheet content is shown
                when (bottomSheetMode.status) {
                    // With None nothing is reported, so the last reported screen state stays as it
                    // is. These reports run directly in composition, so they repeat on every
                    // recomposition of this branch.
                    AccountStatus.None -> {}
                    is AccountStatus.Incomplete -> onScreenStateChange(IncompleteStatusScreen)
                    is AccountStatus.Complete -> onScreenStateChange(CompleteStatusScreen)
                }
                // The dismiss callback is passed by position as the second argument.
                AccountStatusContent(
                    bottomSheetMode.status,
                    { dismissBottomSheet() }
                )
            }
            is BottomSheetMode.UpdatePrice -> {
                // This reads the price state the same way as the booking request branch, through
                // the mode's StateFlow.
                PriceChangeBottomSheet(
                    priceChangeUiState =
                    bottomSheetMode.uiState.collectAsState().value,
                    onDismissRequest = { dismissBottomSheet() }
                )
            }
            is BottomSheetMode.FlexibleHelp -> {
                // The help text comes from the mode itself and holds no observable state.
                HelpText(
                    helpText = bottomSheetMode.helpText,
                    onDismissRequest = { dismissBottomSheet() }
                )
            }
            is BottomSheetMode.StoreConditionHelp -> {
                // This content gets no dismiss callback, so it cannot close the sheet through
                // dismissBottomSheet.
                StoreConditionHelpContent(
                    bottomSheetMode.uiState.collectAsState().value
                )
            }
            is BottomSheetMode.SendSuccessTemplate -> {
                // The mode's unfilled required variables and template are passed by position.
                SendSuccessTemplateSheet(
                    bottomSheetMode.unfilledRequiredVariables,
                    bottomSheetMode.template,
                    onDismissRequest = { dismissBottomSheet() },
                )
            }
            is BottomSheetMode.ModeSelectionHelpText -> {
                // This is the only branch that receives the sheet state itself, alongside the
                // mode's current mode and options.
                ModeSelectionSheet(
                    bottomSheetMode.currentMode,
                    modalBottomSheetState,
                    bottomSheetMode.options,
                    onDismissRequest = { dismissBottomSheet() }
                )
            }
            is BottomSheetMode.BookingOnlyFlow -> {
                // The button runs the mode's onContinueSelected and does not call
                // dismissBottomSheet here.
                NeighborSheetBanner(
                    header = stringResource(id = R.string.n2_booking_only_bottom_sheet_header),
                    title = stringResource(id = R.string.n2_booking_only_bottom_sheet_title),
                    button = ButtonConfig(
                        text = stringResource(id = R.string.n2_booking_only_bottom_sheet_button),
                        onClick = { bottomSheetMode.onContinueSelected() }
                    )
                )
            }
            // This is matched without `is`, like FlexibleSheet, and the image is given a null
            // contentDescription.
            BottomSheetMode.GPPWelcomeRequest -> {
                NeighborSheetBanner(
                    header = stringResource(id = R.string.n2_gpp_welcome_bottom_sheet_header),
                    title = stringResource(id = R.string.n2_gpp_welcome_bottom_sheet_title),
                    image = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_daisy_stamp),
                            contentDescription = null
                        )
                    }
                )
            }
        }
    }
}
