package com.gardarel.chat.dialog

class ChatDialogDismissLambda(private val state: DialogState) : () -> Unit {

    override fun invoke() {
        // Only valid for HostPassUpInquiryConfirmationDialog; any other state throws ClassCastException.
        val dialogState = state as DialogState.HostPassUpInquiryConfirmationDialog
        dialogState.onThisInquiryDoesntWorkForMeClicked()
    }
}
