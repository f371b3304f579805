/*
 * A no-argument callback that launches a new coroutine in the given scope on every invocation,
 * running PreviewCoroutine for the controller.
 */
package com.gardarel.listings.questionnaire.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.ListingDetailViewModel

class SubmitListingAction(
    private val flowController: ListingDetailViewModel,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            PreviewCoroutine(flowController).run()
        }
    }

}
