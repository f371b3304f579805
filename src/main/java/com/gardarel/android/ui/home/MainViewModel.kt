/*
 * Runs the home screen: it builds the tab list from login state and role, derives the sticky
 * suspension banner and the menu-enabled flag from the user LiveData, and sends start-up prompts
 * to the screen one at a time. makeStartupDataRequest fetches start-up data, publishes the user
 * and fills the startupPrompts queue, then calls showNextStartupPrompt. That method takes the head
 * of the queue and emits it as a one-shot HomeEffect. The callbacks carried by most effects call
 * showNextStartupPrompt again, so the prompts appear in sequence. At construction it also flushes
 * pending analytics events, loads the referral badge flag and, after ten seconds, trims old local
 * cache entries.
 */
package com.gardarel.android.ui.home

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.android.R
import app.analytics2.AnalyticsLogger
import app.config.ClientSideEventDispatcher
import app.models.ListingFormState
import app.models.ProfileAttributeKey
import app.models.isVersion202307
import app.navigation4.SessionManager
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.models.HostQualityAlertItem
import com.gardarel.models.User
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.hasRequiredAuthMetadata
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.network.bff.AppStartUpData
import com.gardarel.repositories.network.bff.BffRepository
import com.gardarel.repositories.network.bff.StartUpPromptData
import com.gardarel.repositories.network.bff.StartUpPromptType
import com.gardarel.repositories.network.bff.SubmitReviewPromptData
import com.gardarel.repositories.network.device.DeviceRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.CoroutineContextProvider
import io.coroutines.cache.core.CacheManager
import java.io.File
import java.net.HttpURLConnection
import java.util.ArrayDeque
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import localcache.DeleteOlderThan
import org.joda.time.DateTime

class MainViewModel constructor(
    private val resources: Resources,
    private val deviceRepo: DeviceRepository,
    private val userRepo: UserRepository,
    private val bffRepo: BffRepository,
    private val store: UserPreferences,
    private val appConfig: ListingFormState,
    private val logger: AnalyticsLogger,
    remoteConfigRepository: RemoteConfigRepository,
    private val clientSideAnalyticsHelper: ClientSideEventDispatcher,
    private val sessionManager: SessionManager,
    private val urlHelper: NeighborURLHelper,
    private val cache: CacheManager,
    private val dispatcherProvider: CoroutineContextProvider,
    private val reviewRepository: ReviewRepository,
) : ViewModel() {

    /**
     * Holds the last successful start-up response and is set only in makeStartupDataRequest. The
     * LOCAL_MISSING_AUTH_DATA and HOST_QUALITY prompt branches read its user when they build their
     * effects.
     */
    var startUpData: AppStartUpData? = null
        private set

    var hasPendingRequest: Boolean = false

    /**
     * Captured once at construction. makeStartupDataRequest uses it to run the missing-auth-data
     * check only when the session was not logged in as this view model was created.
     */
    private val initiallyLoggedIn: Boolean = sessionManager.isLoggedIn()
    private val currentNumUnreadConversations = MutableLiveData<Int>()
    /**
     * One-shot channel to the screen; every prompt, navigation and suspension sheet in this class
     * is delivered by assigning its value.
     */
    private val effects = SingleLiveEvent<HomeEffect>()

    /**
     * Set by refreshReferralV3ProfileBadge and observed by isMenuEnabled, so a referral badge can
     * enable the menu for a placeholder user.
     */
    private val showReferralBadge = MutableLiveData<Boolean>()
    /**
     * FIFO queue: the missing-auth prompt and server prompts are appended at the tail, and
     * showNextStartupPrompt removes from the head, so prompts are shown in insertion order.
     */
    private val startupPrompts = ArrayDeque<StartUpPromptData>()
    private var startupUserLoaded = false

    /**
     * Recomputed by refreshStickyBanner every time one of its sources emits.
     */
    val stickyBanner = MediatorLiveData<StickyBanner>()
    val isMenuEnabled = MediatorLiveData<Boolean>()

    sealed class HomeEffect {
        object NoEffect : HomeEffect()
        object GoToAuthScreen : HomeEffect()
        object PromptPushNotificationPermissions : HomeEffect()
        object DisintermediationSuspension : HomeEffect()
        // alerts is null when this effect comes from a banner click rather than from a start-up
        // prompt.
        data class PromptHostQualityAlert(val alerts: List<HostQualityAlertItem>?, val user: User?) : HomeEffect()
        data class UpdateAppAlert(val dismissable: Boolean) : HomeEffect()
        // The callback records that the user was asked for a review and advances to the next
        // queued prompt.
        data class PromptPlayStoreReview(val onCompleteCallback: () -> Unit) : HomeEffect()
        data class OpenCustomUrl(val url: String) : HomeEffect()
        data class GoToAuthFollowUpScreen(val user: User) : HomeEffect()
        data class PromptReviewDialog(
            val data: SubmitReviewPromptData,
            val onAffirmativeActionCallback: () -> Unit,
            val onDismisseCallback: () -> Unit,
        ) : HomeEffect()
        data class PromptCalendarIntroduction(
            val onAffirmativeActionCallback: () -> Unit,
            val onDismissCallback: () -> Unit,
        ) : HomeEffect()
        data class GoogleMapsApplicationBottomSheet(val data: GoogleMapsApplicationData) : HomeEffect()
        data class GenericSuspensionBottomSheet(val data: SuspensionData) : HomeEffect()
    }

    init {
        // Each LiveData in this list triggers a banner refresh on every emission; adding a source
        // here is enough to have it considered.
        this.stickyBanner.apply {
            val stickyBannerSources = listOf(
                userRepo.userLiveData,
            )
            stickyBannerSources.forEach { mediator ->
                this.addSource(mediator) { refreshStickyBanner() }
            }
        }

        viewModelScope.launch {
            clientSideAnalyticsHelper.sendPendingEvents()
        }

        refreshReferralV3ProfileBadge()

        // Runs on the IO context after a ten second delay; if the view model is cleared first, the
        // coroutine is cancelled and no cleanup happens.
        viewModelScope.launch {
            withContext(dispatcherProvider.ioContext) {
                delay(10.seconds)
                // use closes this realm after reading the file size. For example, 5,242,880 bytes
                // is logged as 5.00 MB.
                cache.getRealmProvider().getDatabase().use { realm ->
                    val sizeBytes = File(realm.configuration.path).length()
                    val sizeMB = sizeBytes.toDouble() / (1024 * 1024)
                    println("LocalCache: 💿 Cache File size: ${"%.2f".format(sizeMB)} MB")
                }
                val localCache = cache.getRealmProvider()
                // Cutoff is ten days before now; DeleteOlderThan receives it as a Date.
                val cutoff = DateTime.now().minusDays(10).toDate()
                val realm = localCache.getDatabase()
                // The finally block closes the second realm instance even if the delete
                // transaction throws.
                try {
                    realm.executeTransaction(DeleteOlderThan(cutoff))
                } finally {
                    realm.close()
                }
            }
        }

        // Both sources call the same update, so a change to either the user or the referral flag
        // recomputes the menu state.
        isMenuEnabled.apply {
            addSource(userRepo.userLiveData) { updateMenuState() }
            addSource(showReferralBadge) { updateMenuState() }
        }
    }

    /**
     * Built again on every read, so it follows the current login state and role rather than the
     * state at construction.
     */
    val tabs: List<HomeTab>
        get() = buildTabs()

    /**
     * Logged-out users get the same four tabs as logged-in renters; only logged-in hosts get the
     * listings, reservations and calendar layout.
     */
    private fun buildTabs(): List<HomeTab> {
        return if (sessionManager.isLoggedIn()) {
            when (appConfig.value) {
                UserRole.Host -> listOf(
                    HomeTab.Listings,
                    HomeTab.Rentals,
                    HomeTab.Reservations,
                    HomeTab.Calendar,
                    HomeTab.Account,
                )

                UserRole.Renter -> listOf(HomeTab.Home, HomeTab.Inbox, HomeTab.Rentals, HomeTab.Account)
            }
        } else {
            listOf(HomeTab.Home, HomeTab.Inbox, HomeTab.Rentals, HomeTab.Account)
        }
    }

    /**
     * Leaves the value unchanged until user data has loaded. The menu is disabled only for a
     * placeholder user with no referral badge: placeholder=true and badge=false gives false, and
     * any other combination gives true.
     */
    private fun updateMenuState() {
        val currentUser = userRepo.userLiveData.value?.data ?: return
        val showReferralBadge = showReferralBadge.value == true
        val placholderUser = currentUser.isPlaceholder()
        isMenuEnabled.value = !placholderUser || showReferralBadge
    }

    /**
     * Effects for the screen to handle.
     */
    fun getScreenEffects(): SingleLiveEvent<HomeEffect> {
        return effects
    }

    /**
     * Stores "snoozed" under the Google Maps prompt key for the stored user id.
     */
    private suspend fun snoozeGoogleMapsBottomSheet() {
        userRepo
            .updateUserMetadata(
                store.getUserId(),
                UserMetadataKey.GoogleMapsPrompt,
                "snoozed",
                "",
            )
    }

    /**
     * Stores "false" under the same key that snoozing writes to.
     */
    private suspend fun disableGoogleMapsBottomSheet() {
        userRepo
            .updateUserMetadata(
                store.getUserId(),
                UserMetadataKey.GoogleMapsPrompt,
                false.toString(),
                "",
            )
    }

    /**
     * The three callbacks advance the queue, snooze and advance, or disable and advance. Each
     * metadata write is launched separately, and the next prompt is shown without waiting for the
     * write to finish.
     */
    private fun getGoogleMapsBottomSheetData(): GoogleMapsApplicationData {
        return GoogleMapsApplicationData(
            { showNextStartupPrompt() },
            {
                viewModelScope.launch {
                    snoozeGoogleMapsBottomSheet()
                }
                showNextStartupPrompt()
            },
            {
                viewModelScope.launch {
                    disableGoogleMapsBottomSheet()
                }
                showNextStartupPrompt()
            },
        )
    }

    /**
     * Fire-and-forget write of "false" to the calendar intro key.
     */
    private fun markCalendarPromptAsSeen() {
        viewModelScope.launch {
            userRepo
                .updateUserMetadata(
                    store.getUserId(),
                    UserMetadataKey.CalendarIntro,
                    false.toString(),
                    "",
                )
        }
    }

    private fun markCalendarPromptAsSeenAndShowNext() {
        markCalendarPromptAsSeen()
        showNextStartupPrompt()
    }

    /**
     * Emits at most one effect for each call. An empty queue emits nothing, and poll removes the
     * prompt before it is handled, so a prompt is never shown twice from the queue.
     */
    private fun showNextStartupPrompt() {
        if (startupPrompts.isNotEmpty()) {
            val startUpPrompt = startupPrompts.poll()
            when (startUpPrompt?.promptType) {
                StartUpPromptType.SUBMIT_REVIEW -> {
                    // Confirming or dismissing the review dialog both continue to the next prompt.
                    startUpPrompt?.submitReviewPromptData?.let { submitReviewPromptData ->
                        effects.value = HomeEffect.PromptReviewDialog(
                            submitReviewPromptData,
                            { showNextStartupPrompt() },
                            { showNextStartupPrompt() },
                        )
                    }
                }
                StartUpPromptType.PUSH_NOTIFICATION_PERMISSIONS -> {
                    effects.value = HomeEffect.PromptPushNotificationPermissions
                }

                StartUpPromptType.DISINTERMEDIATION_SUSPENSION -> {
                    effects.value = HomeEffect.DisintermediationSuspension
                }

                StartUpPromptType.LOCAL_MISSING_AUTH_DATA -> {
                    startUpData?.user?.let {
                        effects.value = HomeEffect.GoToAuthFollowUpScreen(it)
                    }
                }

                StartUpPromptType.HOST_QUALITY -> {
                    // A null or empty alert list shows nothing and recurses straight to the next
                    // prompt, so an empty host-quality prompt never blocks the queue.
                    val hostQualityAlertItems = startUpPrompt?.hostQualityPromptData?.hostQualityAlertItems
                    if (!hostQualityAlertItems.isNullOrEmpty()) {
                        effects.value = HomeEffect.PromptHostQualityAlert(
                            hostQualityAlertItems,
                            startUpData?.user,
                        )
                    } else {
                        showNextStartupPrompt()
                    }
                }

                StartUpPromptType.SUBMIT_PLAY_STORE_REVIEW -> {
                    effects.value = HomeEffect.PromptPlayStoreReview(
                        {
                            reviewRepository.markUserAsReviewPrompted()
                            showNextStartupPrompt()
                        },
                    )
                }

                // Both actions mark the intro as seen before moving on, so either choice records
                // the same metadata.
                StartUpPromptType.HOST_CALENDAR_INTRO -> {
                    effects.value = HomeEffect.PromptCalendarIntroduction(
                        { markCalendarPromptAsSeenAndShowNext() },
                        { markCalendarPromptAsSeenAndShowNext() },
                    )
                }

                StartUpPromptType.GOOGLE_MAP_APPLICATION -> {
                    val googleMapsApplicationData = getGoogleMapsBottomSheetData()
                    effects.value = HomeEffect.GoogleMapsApplicationBottomSheet(googleMapsApplicationData)
                }

                StartUpPromptType.UPDATE_APP -> {
                    // When the prompt has no update data, the alert is treated as dismissable.
                    effects.value = HomeEffect.UpdateAppAlert(startUpPrompt?.updateAppPromptData?.dismissable ?: true)
                }
                null -> Unit // do nothing
            }
        }
    }

    fun refreshRentalsTabBadge() {
        viewModelScope.launch {
        }
    }

    /**
     * The badge shows only when the invite-bounty metadata reports the 202307 version and the
     * local flag says it has not been seen. For example, version true and seen false gives true,
     * and a missing response gives false.
     */
    private fun refreshReferralV3ProfileBadge() {
        viewModelScope.launch {
            val responseResults = userRepo.getUserMetadata(store.getUserId(), ProfileAttributeKey.InviteBountyVersionKey.INSTANCE)

            val userHasReferralCode = responseResults.data?.isVersion202307() ?: false

            val hasSeenReferralBadge = store
                .prefs
                .getBoolean("hasSeenReferralV3ProfileBadge", false)

            showReferralBadge.value = userHasReferralCode && !hasSeenReferralBadge
        }
    }

    /**
     * The banner is None unless the session is logged in, user data is loaded and that user is
     * deleted; only then does it carry the click handler. postValue delivers it asynchronously.
     */
    private fun refreshStickyBanner() {
        viewModelScope.launch {
            val currentUser = userRepo.userLiveData.value?.data

            val banner = when {
                sessionManager.isLoggedIn().not() ||
                    currentUser == null ||
                    currentUser.isDeleted().not() -> StickyBanner.None

                else -> StickyBanner.Banner(::onSuspensionBannerClicked)
            }

            stickyBanner.postValue(banner)
        }
    }

    /**
     * Ignores the click when the current user is missing or no longer deleted. For other reasons,
     * a permanent suspension or the host role picks the host-quality contact text; a renter with a
     * temporary suspension gets the support text.
     */
    private fun onSuspensionBannerClicked() {
        val deletedUser = userRepo.userLiveData.value?.data

        if (deletedUser != null && deletedUser.isDeleted()) {
            when (deletedUser.deletedReason.value) {
                User.UserDeletedReason.TempDisintermediation -> {
                    effects.value = HomeEffect.DisintermediationSuspension
                }
                User.UserDeletedReason.HostQualityTempSuspension,
                User.UserDeletedReason.HostQualityPermanentSuspension,
                -> {
                    effects.value = HomeEffect.PromptHostQualityAlert(null, deletedUser)
                }
                else -> {
                    val isPermanentSuspension = deletedUser.isPermanentlySuspended == true
                    val isHost = appConfig.value == UserRole.Host
                    val suspensionMessage = if (isPermanentSuspension || isHost) {
                        R.string.user_suspended_contact_host_quality
                    } else {
                        R.string.user_suspended_contact_support
                    }
                    val suspensionData = SuspensionData(resources.getString(suspensionMessage))
                    effects.value = HomeEffect.GenericSuspensionBottomSheet(suspensionData)
                }
            }
        }
    }

    /**
     * Registers the token with the device repository first, then hands the same token to the
     * analytics logger.
     */
    fun onTokenReceived(token: String) {
        viewModelScope.launch {
            deviceRepo.registerDevice(token)
            logger.setPushToken(token)
        }
    }

    /**
     * Preferences are refreshed before the auth-screen effect is emitted.
     */
    private fun endUserSessionAndGoToAuth() {
        viewModelScope.launch {
            sessionManager.refreshPreferences()
            effects.value = HomeEffect.GoToAuthScreen
        }
    }

    /**
     * Make a request for data from the BFF which may contain user information
     * and prompts to show to the user
     */
    fun makeStartupDataRequest(isPushNotificationEnabled: Boolean, isDeeplinkActive: Boolean) {
        // The role from appConfig selects the "host" or "renter" payload.
        viewModelScope.launch {
            val version = when (appConfig.value) {
                UserRole.Host -> "host"
                UserRole.Renter -> "renter"
            }
            val response = bffRepo.getAppStartUpData(version, isPushNotificationEnabled, isDeeplinkActive)
            // Only a 401 error while logged in ends the session. Every other failure returns
            // without changing state or showing prompts.
            if (response !is Success) {
                // an unauthorized response while logged in ends the session
                if (response is ErrorResource && sessionManager.isLoggedIn()) {
                    if (response.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        endUserSessionAndGoToAuth()
                    }
                }
                return@launch
            }

            startupUserLoaded = true
            val data = response.data
            startUpData = data
            val user = data.user
            val userMetadata = data.userMetadata
            val isLoggedIn = sessionManager.isLoggedIn()

            // The fetched user replaces the repository's current user only while logged in, which
            // also triggers the banner and menu observers.
            if (isLoggedIn && user != null) {
                userRepo.currentUser = user
                userRepo.userLiveData.value = Success(user)
            }

            // Applies only to sessions that logged in after this view model was created. Auth data
            // counts as missing when both the permanent-suspension flag and the country code are
            // null. This prompt is queued before the server prompts, so it is shown first.
            if (user != null && userMetadata != null && !initiallyLoggedIn) {
                val isMissingAuthData = user.isPermanentlySuspended == null && user.isoCountryCode == null
                val hasNoEmail = user.email.isNullOrBlank()
                val hasRequiredMetadata = userMetadata.hasRequiredAuthMetadata()
                if (isMissingAuthData || hasNoEmail || !hasRequiredMetadata) {
                    startupPrompts.offerLast(StartUpPromptData.LocalMissingAuthDataPrompt)
                }
            }

            // region prompts
            data.prompts?.let { startupPrompts.addAll(it) }
            // endregion prompts

            logger.logEvent(
                "receive app start up data",
                mapOf(
                    "is_deeplink_active" to isDeeplinkActive.toString(),
                    "prompts" to startupPrompts.map { it.mPromptType }.toString(),
                ),
            )

            // The host destination is saved to preferences only when the response includes one.
            data.hostDestination?.let { hostDestination ->
                store.saveString("hostInitialDestination", hostDestination)
            }

            // With a deep link active the prompts stay queued; nothing in this class shows them
            // later.
            if (!isDeeplinkActive) {
                // prompts are not shown while a deep link is being opened
                showNextStartupPrompt()
            }
        }
    }

    /**
     * Asks the repository to refresh the current user, passing true; observers react through
     * userLiveData.
     */
    fun updateCurrentUserInfo() {
        viewModelScope.launch {
            userRepo.refreshCurrentUser(true)
        }
    }
}
