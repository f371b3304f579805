/*
 * Posts into isLoadingFlag whether a stay still awaits review, optionally forcing a refresh.
 */
package app.home

import com.gardarel.android.ui.home.HomeViewModel

class RefreshStatusCoroutine(
    private val viewModel: HomeViewModel,
    private val forceRefresh: Boolean,
) {
    suspend fun run() {
        viewModel.isLoadingFlag
            .postValue(viewModel.renterReviewHelper.hasUnreviewedStay(forceRefresh))
    }
}
