/*
 * Describes which confirmation dialog, if any, the chat dialog shows; each variant carries the
 * callbacks its buttons run, and NoneDialog means no dialog is shown.
 */
package com.gardarel.chat.dialog

sealed class DialogState {
    data class PreapproveDialog(
        val title: String,
        val body: String,
        val onDismiss: () -> Unit,
        val onPreapproveClicked: () -> Unit
    ) : DialogState()

    data class HostPassUpInquiryConfirmationDialog(
        val onDismiss: () -> Unit,
        val onThisInquiryDoesntWorkForMeClicked: () -> Unit
    ) : DialogState()

    data class RevokePreapprovalDialog(
        val onDismiss: () -> Unit,
        val onRevokeClicked: () -> Unit
    ) : DialogState()

    object NoneDialog : DialogState()
}
