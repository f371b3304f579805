/*
 * Turns the current dialog state into at most one dialog on screen, choosing the dialog by the
 * state's subtype.
 */
package com.gardarel.chat.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.chat.callbacks.PassUpInquiryDialog

class ChatStateRenderer(
    state: State<DialogState?>
) : @Composable () -> Unit {

    val state: State<DialogState?> = state

    /**
     * Reading state.value inside this composable subscribes it, so a new value in the holder
     * recomposes and swaps or removes the dialog.
     */
    @Composable
    override fun invoke() {
        when (val dialogState = state.value) {
            is DialogState.PreapproveDialog -> {
                with(dialogState) {
                    PreApprovalDialog(title, body, onDismiss, onPreapproveClicked)
                }
            }
            is DialogState.RevokePreapprovalDialog -> {
                with(dialogState) {
                    RevokePreApprovalDialog(onDismiss = onDismiss, onRevokeClicked = onRevokeClicked)
                }
            }
            is DialogState.HostPassUpInquiryConfirmationDialog -> {
                with(dialogState) {
                    // The state's onThisInquiryDoesntWorkForMeClicked handler is what runs when
                    // the pass-up action is confirmed.
                    PassUpInquiryDialog(onDismiss = onDismiss, onPassUpInquiryClicked = onThisInquiryDoesntWorkForMeClicked)
                }
            }
            // No state, or any other subtype, draws nothing.
            null -> Unit
            else -> Unit
        }
    }
}
