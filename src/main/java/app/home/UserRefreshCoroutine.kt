package app.home

import com.gardarel.android.ui.home.HomeViewModel

class UserRefreshCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        // forceRefresh is always false here, so this never forces a refresh.
        viewModel.userRepo.refreshCurrentUser(forceRefresh = false)
    }
}
