/*
 * Main-screen view model that starts a background refresh of the current user as soon as it is
 * created. It exposes a tab badge flag that follows the user repository's live user data. It picks
 * the tab order from login state and role. Push tokens go to device registration and the logger
 * only when they differ from the stored token and a user id is set, while the dranebex helper
 * receives every token.
 */
package com.gardarel.android.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.appcoordination.MainScreenTab
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.models.UserRole
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.device.DeviceRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.DranebexHelper
import app.remoteconfig.RemoteConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainPresenter @Inject constructor(
    private val deviceRepo: DeviceRepository,
    private val userRepo: UserRepository,
    private val store: Store,
    private val appConfig: AppConfig,
    private val logger: NeighborLogger,
    private val dranebexHelper: DranebexHelper,
    @Suppress("UNUSED")
    private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Holds true while the loaded user is not fully verified; responses with no data leave the
     * value untouched, so it stays unset until a user arrives.
     */
    val showBadgeOnUserTab: MediatorLiveData<Boolean>

    init {
        // Launched in viewModelScope, so the refresh is cancelled if the view model is cleared
        // before it finishes.
        updateCurrentUserInfo()
        val badge = MediatorLiveData<Boolean>()
        badge.addSource(userRepo.userLiveData) { response ->
            response?.data?.let { user ->
                badge.value = !user.isFullyVerified
            }
        }
        showBadgeOnUserTab = badge
    }

    private fun updateCurrentUserInfo() {
        viewModelScope.launch {
            userRepo.refreshCurrentUser(false)
        }
    }

    /**
     * Cases are checked in order, so being logged out wins over any role: logged out puts Search
     * first, Renter puts Inbox first, and every other role gets the five host tabs.
     */
    fun getTabList(): List<MainScreenTab> {
        return when {
            !store.isLoggedIn() -> listOf(
                MainScreenTab.SearchTab,
                MainScreenTab.InboxTab,
                MainScreenTab.RentalsTab,
                MainScreenTab.ProfileTab
            )

            appConfig.userRole == UserRole.Renter -> listOf(
                MainScreenTab.InboxTab,
                MainScreenTab.SearchTab,
                MainScreenTab.RentalsTab,
                MainScreenTab.ProfileTab
            )

            else -> listOf(
                MainScreenTab.HostDashboard,
                MainScreenTab.ListingsTab,
                MainScreenTab.InboxTab,
                MainScreenTab.EarningsTab,
                MainScreenTab.ProfileTab
            )
        }
    }

    /**
     * Reads the role from store.activeRole, not from appConfig.userRole as getTabList does; both a
     * new account and the Host role are required.
     */
    fun shouldLaunchAutoLCF(isNewAccount: Boolean): Boolean {
        return isNewAccount && store.activeRole == UserRole.Host
    }

    fun onTokenReceived(token: String) {
        // A user id of 0 or a token equal to the stored one skips this block; registerDevice
        // completes before the logger receives the token because both run in one coroutine.
        if (store.fcmToken != token && store.userId != 0) {
            viewModelScope.launch {
                deviceRepo.registerDevice(token)
                logger.putDeviceToken(token)
            }
        }

        // Dranebex gets the token on every call, logged in or not.
        viewModelScope.launch {
            dranebexHelper.registerDeviceToken(token)
        }
    }
}
