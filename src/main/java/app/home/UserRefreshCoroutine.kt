/*
 * Suspends while the user repository refreshes the current user, letting cached data be used.
 */
package app.home

import com.gardarel.android.ui.home.HomeViewModel

class UserRefreshCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.userRepo.refreshCurrentUser(skipCache = false)
    }
}
