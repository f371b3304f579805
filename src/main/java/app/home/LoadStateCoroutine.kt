/*
 * Suspends while the home view model's analytics helper sends pending events.
 */
package app.home

import com.gardarel.android.ui.home.HomeViewModel

class LoadStateCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.clientSideAnalyticsHelper.sendPendingEvents()
    }
}
