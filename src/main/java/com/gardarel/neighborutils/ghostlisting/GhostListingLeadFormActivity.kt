/*
 * Activity that shows the ghost-listing lead form, rendering GhostListingLeadFormScreen as its
 * Compose content with an activity-scoped view model.
 */
package com.gardarel.neighborutils.ghostlisting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import coordinator.AppCoordinator
import javax.inject.Inject

class GhostListingLeadFormActivity : ActionRowContentLambda() {

    /**
     * Built lazily by viewModels with the default creation extras, so the first read inside
     * setContent creates it and it outlives configuration changes.
     */
    val viewModel: GhostListingLeadFormViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras }
    )
    @Inject lateinit var leadFormStore: AppCoordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { GhostListingLeadFormScreen(viewModel) }
    }
}
