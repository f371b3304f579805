/*
 * Composes the dialog by collecting the view model's header flow and handing each header to
 * StateContent.
 */
package com.gardarel.chat.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

class ChatDialogContent(private val fragment: ChatDialogFragment) {
    @Composable
    operator fun invoke() {
        // EmptyHeader is used until the flow first emits.
        val listingHeader by fragment.viewModel.headerFlow.collectAsState(initial = ListingHeader.EmptyHeader)

        StateContent(listingHeader)
    }
}
