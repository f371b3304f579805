package com.gardarel.chat.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.chat.callbacks.PassUpInquiryDialog

class ChatStateRenderer(
    state: MutableState<DialogState?>
) : @Composable () -> Unit {

    /**
     * Only read here. Reading value inside invoke makes the composition follow later changes to
     * the MutableState.
     */
    val state: State<DialogState?> = state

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
            is DialogState.HostPassUpInquiryDialog -> {
                with(dialogState) {
                    // Remembered per dialogState, so a changed state yields a lambda that copies
                    // the current values.
                    val onCreateListing = remember(dialogState) {
                        {
                            // Dismisses with a copy flagged showPassUpDialog = true, so the caller
                            // can tell "create listing" apart from a plain dismiss.
                            val newDialogState = dialogState.copy(showPassUpDialog = true)
                            onDismiss(newDialogState)
                        }
                    }
                    PassUpInquiryDialog(onDismiss = onDismiss, onCreateListing = onCreateListing)
                }
            }
            // No dialog state renders nothing. Other DialogState types are ignored.
            null -> Unit
            else -> Unit
        }
    }
}
