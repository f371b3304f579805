package com.gardarel.android.ui.home

import app.config.ClientSideEventDispatcher
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.user.UserRepository
import app.models.ListingFormState
import app.models.ProfileAttributeKey
import app.models.isVersion202307
import app.fcm.DeviceTokenManager
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.analytics.Logger
import app.remoteconfig.RemoteConfigRepository
import app.review.Resource
import app.review.UserPreferences
import app.factory.ReviewPromptDialogData
import app.home.LoadStateCoroutine
import app.home.UserRefreshCoroutine
import app.home.RefreshStatusCoroutine
import app.factory.ReviewPromptRequirements
import app.navigation4.SessionManager

/**
 * ViewModel controlling the overall state of the home screen.
 * @property deviceRepo access to the device repository
 * @property userRepo access to the user repository
 * @property renterReviewHelper access to the review prompt helper
 * @property store access to the local preferences
 * @property appConfig access to the app configuration
 * @property logger access to the logger
 * @param remoteConfigRepository access to the remote config repository
 * @property clientSideAnalyticsHelper access to the client-side analytics
 * @property sessionManager access to the session state
 */
class HomeViewModel constructor(
    val deviceRepo: DeviceTokenManager,
    val userRepo: UserRepository,
    val renterReviewHelper: ReviewPromptRequirements,
    val store: UserPreferences,
    val appConfig: ListingFormState,
    val logger: Logger,
    remoteConfigRepository: RemoteConfigRepository,
    val clientSideAnalyticsHelper: ClientSideEventDispatcher,
    val sessionManager: SessionManager
) : ViewModel() {

    val isSignedIn: Boolean = sessionManager.isLoggedIn

    /** The tabs of the bottom bar, as [getHomeSections] gives them for the stored role. */
    val screens: List<HomeTabItem>
        get() = getHomeSections()

    /** A debug build talks to the staging servers. */
    val isTestEnvironment: Boolean = appConfig.isEnabled

    val messages: SingleLiveEvent<String> = SingleLiveEvent()

    val userRole: MutableLiveData<UserRole> = MutableLiveData(appConfig.value)

    val isLoadingFlag: MutableLiveData<Boolean> = MutableLiveData()
    val dialogState: SingleLiveEvent<HomeDialogState> = SingleLiveEvent()

    val referralBadgeVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Recomputed whenever the loaded user or the referral badge flag changes.
     */
    val profileBadgeVisible: MediatorLiveData<Boolean>

    init {
        viewModelScope.launch { UserRefreshCoroutine(this@HomeViewModel).run() }
        viewModelScope.launch { LoadStateCoroutine(this@HomeViewModel).run() }

        loadReferralBadge()
        viewModelScope.launch { loadReviewPrompt() }

        profileBadgeVisible = MediatorLiveData<Boolean>().apply {
            addSource(userRepo.userLiveData) { updateProfileBadge() }
            addSource(referralBadgeVisible) { updateProfileBadge() }
        }
    }

    /** The account tab shows one badge while the profile needs attention. */
    val accountBadgeCount = profileBadgeVisible.map { visible -> if (visible) 1 else 0 }

    /** The rentals tab shows one badge while a finished stay waits for the renter's review. */
    val resourcesBadgeCount = isLoadingFlag.map { unreviewed -> if (unreviewed == true) 1 else 0 }

    fun refreshResources() {
        viewModelScope.launch { RefreshStatusCoroutine(this@HomeViewModel, forceRefresh = true).run() }
    }

    fun refreshUser() {
        viewModelScope.launch { UserRefreshCoroutine(this@HomeViewModel).run() }
    }

    fun refreshUnreadCounts() = loadReferralBadge()

    fun getHomeSections(): List<HomeTabItem> {
        // Signed-out users get the same tabs as renters. Any role other than Renter gets the host
        // tab set.
        return if (!sessionManager.isLoggedIn) {
            listOf(
                HomeTabItem.SearchTab.instance,
                HomeTabItem.RentalsTab.instance,
                HomeTabItem.InboxTab.instance,
                HomeTabItem.ProfileTab.instance,
            )
        }
        else if (appConfig.value == UserRole.Renter) {
            listOf(
                HomeTabItem.SearchTab.instance,
                HomeTabItem.RentalsTab.instance,
                HomeTabItem.InboxTab.instance,
                HomeTabItem.ProfileTab.instance,
            )
        } else {
            listOf(
                HomeTabItem.AccountTab.instance,
                HomeTabItem.InboxTab.instance,
                HomeTabItem.ReservationsTab.instance,
                HomeTabItem.ListingsTab.instance,
                HomeTabItem.PerformanceTab.instance,
            )
        }
    }

    /**
     * The referral badge shows only when the invite bounty metadata passes isVersion202307 and
     * "hasSeenReferralV3ProfileBadge" is still false. Null metadata hides it.
     */
    fun loadReferralBadge() {
        viewModelScope.launch {
            val versionKey =
                userRepo.getUserMetadata(store.getUserId(), ProfileAttributeKey.InviteBountyVersionKey.INSTANCE).data

            this@HomeViewModel.referralBadgeVisible.value =
                versionKey?.isVersion202307() == true &&
                        !store.getBoolean("hasSeenReferralV3ProfileBadge", false)
        }
    }

    /**
     * Does nothing while no user is loaded, so the badge keeps its last value. An unverified user
     * always sees the badge. A fully verified user sees it only while the referral badge is
     * visible.
     */
    fun updateProfileBadge() {
        val user: User? = userRepo.userLiveData.value?.data
        if (user != null) {
            val referralBadge = if (user.isFullyVerified) {
                referralBadgeVisible.value == true
            } else {
                true
            }
            this@HomeViewModel.profileBadgeVisible.value = referralBadge
        }
    }

    /**
     * One-shot dialog events emitted to the home screen.
     */
    sealed class HomeDialogState {
        /**
         * The dialog reports the review submission result through this listener.
         */
        data class PromptReviewDialog(
            val data: ReviewPromptDialogData,
            val reviewSubmissionResourceListener: (Resource<Review>) -> Unit
        ) : HomeDialogState()

        object Dismissed : HomeDialogState()
    }
}
