/*
 * Controls the start and end of a user session across local storage, analytics, messaging and the
 * server. Both login and account creation go through initiateSession. It stores the user ID in the
 * Store, Braze and the logger, then notifies the user and remote config repositories. Only new
 * accounts also report advertising and Kochava IDs to the server. logout undoes this: it
 * unregisters the device and clears auth data, the cache, the Facebook login and the logger's user
 * data.
 */
package com.gardarel.authentication.session

import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.CompleteEvent
import com.gardarel.models.AppConfig
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.device.DeviceRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.DranebexHelper
import com.gardarel.utils.abtest.RemoteConfigRepository
import io.coroutines.cache.core.CoroutinesCache
import javax.inject.Inject

class SessionManager @Inject constructor(
    private val brazeHelper: BrazeHelper,
    private val adIdProvider: AdIdProvider,
    private val kochavaIdProvider: KochavaIdProvider,
    private val logger: NeighborLogger,
    private val appConfig: AppConfig,
    private val userRepository: UserRepository,
    private val deviceRepository: DeviceRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val store: Store,
    private val cache: CoroutinesCache,
    private val fbLoginManagerProvider: FacebookLoginManagerProvider,
    private val dranebexHelper: DranebexHelper,
) {
    /**
     * The session is set up before the IDs are reported. In debug builds a failed adid upload
     * throws, which skips the Kochava step.
     */
    suspend fun onNewAccountCreated(user: User) {
        initiateSession(user)
        trackAdId(user)
        trackKochavaDeviceId(user)
    }

    fun isLoggedIn() = store.isLoggedIn()

    fun userId() = store.userId

    fun activeRole() = store.getActiveRole()

    fun setActiveRole(role: UserRole) {
        store.setActiveRole(role)
    }

    suspend fun onUserLogin(user: User) {
        initiateSession(user)
    }

    private suspend fun initiateSession(user: User) {
        store.userId = user.id
        brazeHelper.setUserId(user.id)
        appConfig.userRole = user.role()
        logger.associateId(user.id)
        userRepository.setNewSessionUser(user)
        remoteConfigRepository.onNewSessionInitiated(user.id)
    }

    private suspend fun trackAdId(user: User) {
        val adId = adIdProvider.getAdId()
        // adId is null when the lookup failed, and it is still passed to both the logger and the
        // server.
        logger.setUserProperty("adid", adId)
        val response = userRepository.setAdIdMetadata(user.id, adId)
        // Any non-Success response is logged. Only debug builds rethrow, so in release builds
        // account creation continues without the ID being registered.
        if (response !is Success) {
            val error = Exception("Could not register critical `adid` with contoso server. User:${user.id}, adid:$adId")
            logger.logError(error)
            // Fail loudly in debug builds
            if (appConfig.DEBUG) {
                throw error
            }
        }
    }

    private suspend fun trackKochavaDeviceId(user: User) {
        val kochavaDeviceId = kochavaIdProvider.getKochavaId()
        val response = userRepository.setKochavaDeviceIdMetadata(user.id, kochavaDeviceId)
        if (response !is Success) {
            val error =
                Exception("Could not register critical `kochavaId` with contoso server. User:${user.id}, kochavaId:$kochavaDeviceId")
            logger.logError(error)
            if (appConfig.DEBUG) {
                throw error
            }
        }
    }

    suspend fun logout() {
        deviceRepository.unregisterDevice()
        userRepository.clearCurrentUserData()
        store.clearAuthData()
        cache.clear()
        fbLoginManagerProvider.getLoginManager().logOut()
        dranebexHelper.deregisterDevice()
        // The sign-out event is logged before the logger's user data is cleared, so the event
        // stays tied to the departing user.
        logger.logEvent(CompleteEvent.CompleteSignOut())
        logger.clearUserData()
    }
}
