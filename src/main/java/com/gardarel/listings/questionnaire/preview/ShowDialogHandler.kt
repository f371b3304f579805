/*
 * A callable that takes a title and a body and emits a ShowDialog event whose close action is a
 * SubmitListingAction bound to the same controller and scope. It then launches a coroutine that
 * suspends on the controller's dismissal wait.
 */
package com.gardarel.listings.questionnaire.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.ListingDetailViewModel

class ShowDialogHandler(
    private val onEvent: (PreviewDialogEvent) -> Unit,
    private val scope: CoroutineScope,
    private val flowController: ListingDetailViewModel
) : (String, String) -> Unit {

    override fun invoke(title: String, body: String) {
        onEvent(PreviewDialogEvent.ShowDialog(title, body, closeAction = SubmitListingAction(flowController, scope)))
        scope.launch {
            WaitForDismissal(flowController).run()
        }
    }


}
