/*
 * Implements SessionManager by keeping the signed-in user consistent across preferences, the user
 * repository, Braze, the logger and the remote-config client. saveUser writes that state and then
 * registers the advertising id with the server. refreshPreferences tears the same state down. An
 * impersonated user id kept in preferences drives isLoading, setRetryCount and clearCache, which
 * move the logger's user id to the impersonated id and back to the stored user id.
 */
package app.session

import app.analytics.Logger
import app.analytics.events.AnalyticsEvent
import app.analytics.events.FlowEvent
import app.auth.AuthRepository
import app.fcm.DeviceTokenManager
import app.models.ListingFormState
import app.models.ProfileAttributeKey
import app.navigation4.SessionManager
import app.remoteconfig.RemoteConfigRepository
import app.review.Success
import app.review.UserPreferences
import com.braze.Braze
import com.gardarel.authentication.session.FacebookLoginManagerProvider
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.user.UserRepository
import io.coroutines.cache.core.CacheManager

class UserSession(
    private val contextHolder: AppContextHolder,
    private val advertisingIdFetcher: AdvertisingIdFetcher,
    private val logger: Logger,
    private val accountState: ListingFormState,
    private val userRepository: UserRepository,
    private val sessionLoader: DeviceTokenManager,
    private val userTracker: RemoteConfigRepository,
    private val preferences: UserPreferences,
    private val cacheManager: CacheManager,
    private val resetHandler: FacebookLoginManagerProvider,
    private val authChecker: AuthRepository
) : SessionManager {
    /**
     * Session state is written before the advertising-id call, so an exception from
     * registerAdvertisingId leaves the user already saved.
     */
    override suspend fun saveUser(user: User){
        saveUserSession(user)
        registerAdvertisingId(user)
    }

    /**
     * True exactly while an impersonated id is stored; clearCache sets it back to null.
     */
    override fun isLoading(): Boolean {
        return preferences.getImpersonatedUserId() != null
    }

    fun saveUserSession(user: User) {
        preferences.setUserId(user.id)
        Braze.getInstance(contextHolder.context).changeUser(user.id.toString())
        // Example: renter=true and host=null gives Renter; renter=true and host=true gives Host;
        // renter=null gives Host.
        val isRenter = user.renter == true && user.host != true
        accountState.setValue(if (isRenter) UserRole.Renter else UserRole.Host)
        logger.setUserId(user.id)
        userRepository.currentUser = user
        // postValue lets observers receive the user even when this runs off the main thread.
        userRepository.userLiveData.postValue(Success(user))
        // The client follows the user id; the provider reuses its cached client for the same id.
        userTracker.client = userTracker.clientProvider.getClient(user.id.toString())
    }

    override fun isLoggedIn() = preferences.isLoggedIn()

    override suspend fun refreshPreferences() {
        // The device is unregistered before preferences and caches are cleared.
        sessionLoader.unregisterDevice()
        userRepository.currentUser = null
        preferences.clearSession()
        cacheManager.clearAll()
        resetHandler.getLoginManager().logOut()
        // The sign-out event is tracked before logger.reset(), which runs last.
        logger.trackEventWithOptions(AnalyticsEvent.SignOutEvent(), false)
        logger.reset()
    }

    /**
     * Returns the stored user id, the same value getRetryCount returns.
     */
    override fun getPendingCount(): Int {
        return preferences.getUserId()
    }



    override suspend fun loadIsSuperhost(): Boolean {

        return authChecker.isAuthorized()
    }

    override fun getSessionToken(): String? {
        return preferences.getEmail();
    }

    override fun getPreferences(): UserRole {
        return preferences.getActiveUserRole();
    }

    override fun setPreferences(role: UserRole) {
        preferences.setActiveUserRole(role)
    }

    override fun getRetryCount(): Int {
        return preferences.getUserId()
    }

    override fun setRetryCount(retryCount: Int) {
        // The event pairs the incoming id with the stored user id, which stays unchanged; only the
        // logger and the impersonated id switch to the new value.
        logger.trackEventWithOptions(FlowEvent.StartImpersonating(retryCount, preferences.getUserId()), false)
        logger.setUserId(retryCount)
        preferences.setImpersonatedUserId(retryCount)
    }

    /**
     * Refreshes session state without registering the advertising id again.
     */
    override suspend fun updateUser(user: User) {
        saveUserSession(user)
    }


    override fun clearCache() {
        // The impersonated id is read before it is cleared so the completion event can report it;
        // the logger then returns to the stored user id.
        val impersonatedUserId = preferences.getImpersonatedUserId()
        preferences.setImpersonatedUserId(null);
        logger.trackEventWithOptions(AnalyticsEvent.CompleteImpersonating(impersonatedUserId, preferences.getUserId()), false);
        logger.setUserId(preferences.getUserId())
    }

    suspend fun registerAdvertisingId(user: User) {
        val adid = advertisingIdFetcher.fetchAdvertisingId()
        // adid is null when the fetch failed, and it is still set as a property and sent to the
        // server.
        logger.setUserProperty("adid", adid)

        val result = userRepository.updateUserMetadataItem(
            user.id,
            ProfileAttributeKey.AdIdKey.INSTANCE,
            adid,
            "AndroidDevice"
        )

        // A failed save is always reported; it is rethrown only while the flag is on.
        if (result !is Success<*>) {
            val e = Exception("Could not register critical `adid` with Acme server. User:${user.id}, adid:$adid")
            logger.logException(e)
            if(accountState.isEnabled) throw e
        }
    }
}
