/*
 * Routes one ChatEffect from the conversation view model to the Android side of the chat screen.
 * Many effects become a BottomSheetAction passed to setBottomSheetMode. Navigation, links,
 * profiles, reaction pickers and camera permission settings go through AppCoordinator. The rest
 * use toasts, the clipboard, the photo picker, the camera, the view model or the review helper.
 * The launchers and callbacks come from the caller, so this function only picks which one to
 * invoke and with what arguments.
 */
package com.gardarel.chat.conversation.home

import android.Manifest
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coordinator.AppCoordinator
import events.ChatEffect

internal suspend fun handleMessagesScreenEvent(
    effect: ChatEffect,
    activity: ComponentActivity,
    appCoordinator: AppCoordinator,
    context: Context,
    viewModel: ConversationHomeViewModel,
    photoAttachmentPicker: androidx.activity.compose.ManagedActivityResultLauncher<PickVisualMediaRequest, List<@JvmSuppressWildcards Uri>>,
    cameraPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    setBottomSheetMode: (BottomSheetAction) -> Unit,
    clipboardManager: androidx.compose.ui.platform.ClipboardManager,
    playStoreReviewHelper: com.gardarel.repositories.PlayStoreReviewHelper,
    launchCamera: (String) -> Unit,
) {
    when (effect) {
        is ChatEffect.ShowNotification -> {
            val component = effect.notification
            // Hidden or non-actionable notifications are shown plainly. Only a visible, actionable
            // one gets the variant that also receives the coordinator to carry out its action.
            if (component.hidden || !component.actionable) {
                com.gardarel.neighborutils.ErrorUtils.showNotification(
                    activity,
                    component,
                )
            } else {
                com.gardarel.neighborutils.ErrorUtils.showNotificationWithAction(
                    component,
                    activity,
                    appCoordinator,
                )
            }
        }

        is ChatEffect.ShowError -> {
            // ShowError uses a plain short Toast, while ShowToast below goes through ToastHelper
            // instead.
            Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
        }

        is ChatEffect.ShowToast -> {
            com.gardarel.utils.ToastHelper.showToast(context, effect.message, true)
        }

        is ChatEffect.ShowReviewPrompt -> {
            // The prompt values pass through unchanged under these local names. hasBooking is true
            // exactly when bookingId is non-null, so a null bookingId gives hasBooking false.
            val side = effect.promptId
            val status = side
            val reason = effect.bookingId
            val to = reason != null
            val stateDescription = effect.reviewCount
            // The source is fixed to "conversation" for every prompt raised from this screen.
            com.gardarel.chat.conversation.home.ConversationHomeViewModel.handleReviewPrompt(
                viewModel = viewModel,
                promptId = status,
                bookingId = reason,
                hasBooking = to,
                reviewCount = stateDescription,
                source = "conversation",
            )
        }

        ChatEffect.PickPhoto -> {
            // The launcher returns a list of Uris, so several images can come back through the
            // caller's photoAttachmentPicker callback.
            photoAttachmentPicker.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.d_2.a),
            )
        }

        ChatEffect.LaunchCamera -> {
            // 0 is PackageManager.PERMISSION_GRANTED. If the camera permission is already granted,
            // capture starts directly, with the messages view model's messageState passed as the
            // argument.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                0
            ) {
                launchCamera(viewModel.messagesViewModel.messageState)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.CAMERA,
                )
            ) {
                // When Android says a rationale should be shown, the user is sent to the
                // coordinator's camera permission settings flow instead of the system prompt.
                appCoordinator.requestCameraPermissionSettings(context)
            } else {
                // Otherwise the system permission dialog is requested, and its result returns
                // through the caller's cameraPermissionLauncher callback.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        is ChatEffect.ShowMessageOptions -> {
            // Sheet effects only change the sheet mode; setBottomSheetMode decides how the sheet
            // is actually shown.
            setBottomSheetMode(BottomSheetAction.ShowMessageOptions(effect.message))
        }

        is ChatEffect.ShowPriceChangeEvent -> {
            setBottomSheetMode(BottomSheetAction.ShowPriceChange(effect.priceChange))
        }

        is ChatEffect.DismissSheet -> {
            setBottomSheetMode(BottomSheetAction.Dismiss)
        }

        is ChatEffect.ShowUserProfile -> {
            appCoordinator.showUserProfile(context, effect.profile)
        }

        is ChatEffect.ShowBookingRequest -> {
            // The booking request is opened by its id alone; journey and inlineQuote are always
            // null from this path.
            appCoordinator.openBookingRequest(
                activity = activity,
                bookingId = effect.bookingId,
                journey = null,
                inlineQuote = null,
            )
        }

        ChatEffect.ShowCautionDialogEvent -> {
            // The report target is not carried in the effect; it is read from the view model's
            // current helpers state when the effect is handled.
            val reportTarget = viewModel.helpersState.value.reportTarget
            setBottomSheetMode(BottomSheetAction.ShowCautionDialog(reportTarget))
        }

        ChatEffect.Refresh -> {
            setBottomSheetMode(BottomSheetAction.RefreshSheet)
        }

        is ChatEffect.OpenLinkEvent -> {
            appCoordinator.openLink(context, effect.link)
        }

        is ChatEffect.ShowReactionPicker -> {
            appCoordinator.showReactionPicker(context, effect.target)
        }

        is ChatEffect.ShowPaymentSheet -> {
            // The payment action carries the coordinator along with the payment data.
            setBottomSheetMode(BottomSheetAction.ShowPayment(effect.payment, appCoordinator))
        }

        ChatEffect.ReloadMessages -> {
            setBottomSheetMode(BottomSheetAction.ReloadSheet)
        }

        is ChatEffect.ShowCautionWarningEvent -> {
            setBottomSheetMode(BottomSheetAction.ShowCautionWarning(effect.warning))
        }

        is ChatEffect.CopyText -> {
            val content = effect.text
            // Compose's ClipboardManager.setText takes an AnnotatedString, so the plain text is
            // wrapped before copying, and the Toast then confirms the copy.
            val builder = AnnotatedString.Builder()
            builder.append(content)
            clipboardManager.setText(builder.toAnnotatedString())
            Toast.makeText(
                context,
                context.resources.getString(R.string.message_copy_description),
                Toast.LENGTH_SHORT,
            ).show()
        }

        is ChatEffect.ShowReactions -> {
            setBottomSheetMode(
                BottomSheetAction.ShowReactions(effect.message, effect.reactions),
            )
        }

        is ChatEffect.ShowReportSheet -> {
            // The report sheet pairs the current conversationData from messagesViewModel with the
            // mode from the effect.
            setBottomSheetMode(
                BottomSheetAction.ShowReportSheet(
                    bookingSummary = viewModel.messagesViewModel.conversationData,
                    mode = effect.mode,
                ),
            )
        }

        is ChatEffect.OpenScreen -> {
            // Both open-screen effects go through launchStandaloneScreenIfNeeded with the effect's
            // screen id and differ only in the first argument.
            viewModel.launchStandaloneScreenIfNeeded(StandaloneScreen(), effect.screenId)
        }

        is ChatEffect.OpenPairScreen -> {
            viewModel.launchStandaloneScreenIfNeeded(PairToQueryString(0), effect.screenId)
        }

        ChatEffect.RequestReview -> {
            // The in-app review request is handed the host activity rather than the plain context.
            playStoreReviewHelper.requestReview(activity)
        }
    }
}
