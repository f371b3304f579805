/*
 * Runs one polling pass for a preapproval. It clears any dialog, shows the progress dialog for
 * this pollingCount, and fetches the preapproval from the loader's listing repository. A revoked
 * or rejected status reloads the chat unless the one-shot skip flag is set, then shows the
 * request-submitted dialog after 100 ms. An error result posts its message. The progress dialog is
 * hidden again at the end.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.review.ErrorResource
import app.review.Success

class PreapprovalPollingJob(
    private val presenter: DialogStateLoader,
    private val pollingCount: Int,
    private val preapprovalId: Int
) {
    suspend operator fun invoke() {
        val vm = presenter.presenter
        vm.dialogState.value = DialogState.NoneDialog
        vm.showProgressDialog(pollingCount, shouldShow = true)
        val resource = presenter.listingRepository.getPreapproval(preapprovalId)
        if (resource is Success) {
            val data = resource.data
            // The comparison ignores case, so "Revoked" or "REJECTED" also match.
            if (data.status.lowercase() == "revoked" ||
                data.status.lowercase() == "rejected"
            ) {
                // nextCallSkipsPollingSpinner suppresses exactly one reload and is cleared, so the following call
                // reloads again.
                if (vm.nextCallSkipsPollingSpinner) {
                    vm.nextCallSkipsPollingSpinner = false
                } else {
                    vm.viewModelScope.launch { vm.loadChat() }
                }
                // This only suspends this pass; the reload launched above runs on its own in
                // viewModelScope.
                delay(100)
                vm.showRequestSubmittedDialog.value = true
            }
        } else if (resource is ErrorResource) {
            vm.messageEvent.value = resource.message
        }
        // This runs after both the success and the error branch, so the progress dialog shown
        // earlier is hidden either way.
        vm.showProgressDialog(pollingCount, shouldShow = false)
    }
}
