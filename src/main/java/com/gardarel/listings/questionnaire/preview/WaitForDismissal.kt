/*
 * A thin suspending wrapper that calls waitForDismissal on the controller.
 */
package com.gardarel.listings.questionnaire.preview

import v1.ListingDetailViewModel

class WaitForDismissal(private val flowController: ListingDetailViewModel) {

    suspend fun run() {
        flowController.waitForDismissal()
    }

}
