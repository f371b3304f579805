/*
 * Builds the account tab's row list as LiveData and turns taps on those rows into one-shot
 * navigation events. loadUser fetches the user, its metadata and the admin state into LiveData
 * fields. screenState watches userState, isRefreshing and isAdminMode and rebuilds the whole list
 * through publishState on each change, and totalBadgeCount sums the badge counters of that list.
 * The layout depends on whether a session exists and on the stored role: Host gets payout,
 * referrals and vouches rows, and any other role gets a payments row. Each row's click lambda
 * writes an AccountEvent to eventChannel; the role switch row changes the stored role first.
 */
package app.account

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.analytics.events.PressEvent
import app.auth.AuthRepository
import environment.AppEnvironment
import livedata.SingleLiveEvent
import app.links.UrlBuilder
import app.models.ListingFormState
import app.models.isVersion202307
import app.navigation4.SessionManager
import app.remoteconfig.FeatureFlag
import app.remoteconfig.RemoteConfigRepository
import app.review.Loading
import app.review.Resource
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

/**
 * The init block starts the first load, so a list is published without the screen having to call
 * refresh.
 */
class AccountViewModel(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val store: UserPreferences,
    private val resources: Resources,
    private val logger: Logger,
    private val appConfig: ListingFormState,
    private val environment: AppEnvironment,
    val sessionManager: SessionManager,
    private val urlHelper: UrlBuilder,
    private val remoteConfigRepository: RemoteConfigRepository,
    earningsRepository: EarningsRepository
) : ViewModel() {

    /**
     * One emitted snapshot: the rows in display order, whether a refresh is running, and the
     * callback that sets that flag and reloads.
     */
    data class ScreenState(val items: List<ListItem>, val isRefreshing: Boolean, val onRefreshRequested: () -> Unit)

    sealed class ListItem {
        data class BadgeData(val text: String?, val counterValue: Int, val badgeColor: BadgeColor, @DrawableRes val iconRes: Int? = null) {
            /**
             * Only a NewBadgeColor can use this form, and it fixes counterValue at 1, so each New
             * badge adds one to totalBadgeCount.
             */
            constructor(text: String?, badgeColor: BadgeColor.NewBadgeColor): this(text, 1, badgeColor)
        }

        sealed class BadgeColor {
            object NewBadgeColor: BadgeColor()
            object WarningBadgeColor: BadgeColor()
        }

        /**
         * Rows default to a right chevron and no spinner; clickAction is nullable, but every row
         * built in this class sets one.
         */
        data class OptionItem(
            val title: String,
            @DrawableRes val iconRes: Int,
            val badgeData: BadgeData? = null,
            val showRightChevron: Boolean = true,
            val showLoading: Boolean = false,
            val clickAction: (() -> Unit)?
        ) : ListItem()

        data class ErrorBlockItem(val errorMessage: String? = null, val retryClickAction: (() -> Unit)? = null) : ListItem()

        /**
         * branchName and environment are null unless appConfig.isEnabled, and
         * firebaseConnectionText is null unless a development project is reported.
         */
        data class FooterItem(
            val version: String,
            val userId: Int?,
            val branchName: String?,
            val environment: String?,
            val firebaseConnectionText: String?,
            val yourPrivacyChoicesClicked: () -> Unit) : ListItem()

        data class LogOutItem(val buttonData: ActionButtonData): ListItem()
        data class HeaderItem(val name: String, val status: String) : ListItem()
        object Divider : ListItem()
        object Placeholder : ListItem()
    }

    /**
     * Each value is written to eventChannel by a row's click lambda; LaunchCustomChromeTab is the
     * only one that carries data, the URL to open.
     */
    sealed class AccountEvent {
        object ProfileClickedEvent: AccountEvent()
        data class LaunchCustomChromeTab(val url: String): AccountEvent()
        object SignInClickedEvent : AccountEvent()
        object DebugOptionsClickedEvent : AccountEvent()
        object NotificationsClickedEvent : AccountEvent()
        object PaymentsClickedEvent : AccountEvent()
        object LogOutClickedEvent : AccountEvent()
        object FeedbackClickedEvent : AccountEvent()
        object VouchesClickedEvent : AccountEvent()
        object PayoutClickedEvent : AccountEvent()
        object ReferralsClickedEvent : AccountEvent()
        object PrivacyChoicesClickedEvent : AccountEvent()
        object SwitchRoleClickedEvent : AccountEvent()
        object AccountInfoClickedEvent : AccountEvent()
    }

    /**
     * Latest user fetch result; a Loading value marks a fetch in progress and is also the guard
     * loadUser checks before starting another.
     */
    private val userState = MutableLiveData<Resource<User>>()
    /**
     * Filled after each user fetch but not a source of screenState, so it reaches the list only
     * when a later change republishes.
     */
    private val userMetadata = MutableLiveData<Resource<List<UserMetadataItem>>>()
    /**
     * Set from authRepository.isLoggedIn() at the end of each fetch; true switches the debug row
     * to the admin tools title.
     */
    private val isAdminMode = MutableLiveData(false)
    /**
     * Cleared whenever userState leaves Loading and set true only by onRefreshRequested.
     */
    private val isRefreshing = MediatorLiveData<Boolean>()
    val screenState = MediatorLiveData<ScreenState>()
    /**
     * Recomputed from every new screenState, never set elsewhere.
     */
    val totalBadgeCount = MediatorLiveData<Int>()
    val eventChannel = SingleLiveEvent<AccountEvent>()
    /**
     * Started and finished around each user fetch in loadUser.
     */
    private val tracker = logger.createScreenTracer("account_tab")

    /**
     * The help center URL is built when the row is clicked, not when the row is created.
     */
    private val helpCenterOption =
        ListItem.OptionItem(
            title = resources.getString(R.string.help_center),
            iconRes = R.drawable.ic_question_mark_circle,
            clickAction = {
                eventChannel.value =
                    AccountEvent.LaunchCustomChromeTab(urlHelper.helpCenterUrl())
            })

    private val feedbackOption =
        ListItem.OptionItem(
            title = resources.getString(R.string.product_feedback),
            iconRes = R.drawable.ic_message,
            clickAction = {
                eventChannel.value =
                    AccountEvent.FeedbackClickedEvent
            })

    /**
     * Built once per instance: the title reflects the role stored at construction, while the click
     * reads the role afresh, so after a switch the title changes only if a new instance is made.
     */
    private val switchRoleOption: ListItem.OptionItem = run {
        val title = when (sessionManager.getPreferences()) {
            UserRole.Renter -> resources.getString(R.string.switch_to_hosting)
            else -> resources.getString(R.string.switch_to_renting)
        }
        ListItem.OptionItem(
            title = title,
            iconRes = R.drawable.ic_arrows_up_down,
            clickAction = {
                val preference = sessionManager.getPreferences()
                val role = when (preference) {
                    // Renter becomes Host and Host becomes Renter; the press is logged with the
                    // new role's lowercased name before the role is stored and the event is sent.
                    UserRole.Renter -> UserRole.Host
                    UserRole.Host -> UserRole.Renter
                }
                logger.trackEvent(PressEvent.PressRoleSwitchTo(newRole = role.roleName.lowercase()));
                sessionManager.setPreferences(role)
                eventChannel.value = AccountEvent.SwitchRoleClickedEvent
            },
            showRightChevron = false
        )
    }

    /**
     * Lazy rows are created on their first use in publishState and then reused by every later
     * list.
     */
    private val profileOption: ListItem.OptionItem by lazy {
        ListItem.OptionItem(
            title = resources.getString(R.string.profile),
            iconRes = R.drawable.ic_person_circle,
            clickAction = { eventChannel.value = AccountEvent.ProfileClickedEvent })
    }

    private val signInOption: ListItem.OptionItem by lazy {
        ListItem.OptionItem(
            title = resources.getString(R.string.sign_in_create_account),
            iconRes = R.drawable.ic_person_circle,
            clickAction = { eventChannel.value =  AccountEvent.SignInClickedEvent })
    }

    private val notificationsOption: ListItem.OptionItem by lazy {
        ListItem.OptionItem(
            title = resources.getString(R.string.notifications),
            iconRes = R.drawable.ic_bell,
            clickAction = { eventChannel.value = AccountEvent.NotificationsClickedEvent })
    }

    private val payoutOption: ListItem.OptionItem by lazy {
        ListItem.OptionItem(
            title = resources.getString(R.string.payout_account),
            iconRes = R.drawable.ic_bank_museum,
            clickAction = { eventChannel.value = AccountEvent.PayoutClickedEvent })
    }

    private val paymentsOption: ListItem.OptionItem by lazy {
        ListItem.OptionItem(
            title = resources.getString(R.string.payments),
            iconRes = R.drawable.ic_credit_card,
            clickAction = { eventChannel.value = AccountEvent.PaymentsClickedEvent })
    }

    private val vouchesOption: ListItem.OptionItem by lazy {
        ListItem.OptionItem(
            title = resources.getString(R.string.vouches),
            iconRes = R.drawable.ic_thumbs_up,
            clickAction = { eventChannel.value = AccountEvent.VouchesClickedEvent })
    }

    /**
     * The button text is chosen once, on first use, from sessionManager.isLoading(); later lists
     * reuse that same text.
     */
    private val logoutOption: ListItem.LogOutItem by lazy {
        ListItem.LogOutItem(
            ActionButtonData(
                text = if (sessionManager.isLoading()) resources.getString(R.string.stop_impersonating) else resources.getString(
                    R.string.logout
                ),
                // Signs out (or stops impersonating), then LogOutClickedEvent leaves the tab.
                onClick = LaunchRefreshOnStart(this)
            )
        )
    }

    init {
        // Any userState value other than Loading ends the refresh indicator, whether the fetch
        // produced data or not.
        isRefreshing.addSource(userState) {
            if (it !is Loading) {
                isRefreshing.value = false
            }
        }
        // Each of these three sources rebuilds the whole list; userMetadata is not among them.
        screenState.addSource(isRefreshing) { publishState() }
        screenState.addSource(userState) { publishState() }
        screenState.addSource(isAdminMode) { publishState() }
        totalBadgeCount.addSource(screenState) {
            // Only OptionItem badges count. Example: an account info badge with phone and ID
            // unverified (2) plus a New referrals badge (1) gives 3.
            totalBadgeCount.value = it?.items?.filterIsInstance<ListItem.OptionItem>()?.sumBy { it.badgeData?.counterValue ?: 0 } ?: 0
        }
        // Runs after the sources are wired so the first result reaches screenState.
        loadUser()
    }

    private fun debugOptions(): List<ListItem.OptionItem>? {
        // The row shows when appConfig.isEnabled, in admin mode, or when
        // sessionManager.isLoading() is true.
        if (appConfig.isEnabled || (isAdminMode.value == true) || sessionManager.isLoading()) {
            val title = when {
                // Admin mode or sessionManager.isLoading() wins: with both appConfig.isEnabled and
                // admin mode true, the title is admin tools.
                isAdminMode.value == true || sessionManager.isLoading() -> R.string.admin_tools
                else -> R.string.debug_options
            }
            return listOf(
                ListItem.OptionItem(
                    title = resources.getString(title),
                    iconRes = R.drawable.ic_debug,
                    clickAction = { eventChannel.value = AccountEvent.DebugOptionsClickedEvent }
                )
            )
        }
        // Null tells publishState to skip both the row and the divider that would follow it.
        return null
    }

    /** Loads the user again, as the tab does each time it shows. */
    fun refresh() = loadUser()

    private fun loadUser() {
        if (sessionManager.isLoggedIn()) {
            // A fetch already running is not duplicated; a refresh request made during it keeps
            // its indicator on until that fetch ends.
            if (userState.value is Loading) {
                return;
            }
            viewModelScope.launch {
                // The previous user is kept inside Loading so the header keeps its name during a
                // reload instead of falling back to the placeholder.
                userState.value = Loading(userState.value?.data)
                tracker.startLoading(null)
                // This assignment republishes before the metadata arrives; the isAdminMode
                // assignment below triggers another republish, which then picks up both the
                // metadata and the admin state.
                userState.value = userRepository.getUser(store.getUserId(), false)
                userMetadata.value = userRepository.getAllMetadataForUser(store.getUserId())
                isAdminMode.value = authRepository.isLoggedIn()
                tracker.finishLoading()
            }
        } else {
            // Without a session nothing is fetched, so the refresh flag is cleared and the
            // signed-out list is published directly.
            isRefreshing.value = false
            publishState()
        }
    }

    private fun accountInfoOption(): ListItem.OptionItem {
        var badgeText = 0
        val user = userState.value?.data
        // A badge appears only once a user is loaded and is either not fully verified or has no
        // confirmation; its counter counts what is missing among phone, ID and confirmation.
        // Example: phone verified, ID not verified, unconfirmed gives 2.
        val badgeData = when {
            user != null && (!user.isFullyVerified || !user.hasConfirmedAt) -> {
                if (!user.isPhoneVerified) {
                    badgeText += 1
                }
                if (!user.isIdVerified) {
                    badgeText += 1
                }
                if (!user.hasConfirmedAt) {
                    badgeText += 1
                }

                ListItem.BadgeData(null, badgeText, ListItem.BadgeColor.WarningBadgeColor, R.drawable.ic_neighbor_warning_red);
            }
            else -> null
        }

        return ListItem.OptionItem(
            title = resources.getString(R.string.account_info),
            iconRes = R.drawable.ic_gear,
            badgeData = badgeData,
            clickAction = { eventChannel.value = AccountEvent.AccountInfoClickedEvent })
    }

    private fun buildFooterItem(): ListItem.FooterItem {
        val versionString = "v" + appConfig.getName()
        val branchString = if (appConfig.isEnabled) resources.getString(R.string.gitBranch) else null
        val envString = if (appConfig.isEnabled) environment.label else null
        val firebaseFlag = remoteConfigRepository.getIntConfig(FeatureFlag.FirebaseProductionFlag.INSTANCE)
        // -1 gives no Firebase text and skips the mismatch check; 1 counts as production and any
        // other value as development.
        val firebaseText = when (firebaseFlag) {
            -1 -> null
            else -> {
                val isProdFirebase = (firebaseFlag == 1)

                // Warn when the build type and the connected Firebase project don't match
                if (appConfig.isEnabled && isProdFirebase) {
                    logger.logError(resources.getString(R.string.error_debug_connected_prod_firebase))
                } else if (!appConfig.isEnabled && !isProdFirebase) {
                    logger.logError(resources.getString(R.string.error_release_connected_dev_firebase))
                }
                // Text appears only for a non-production value: 0 shows the development label,
                // while 1 shows nothing.
                if (!isProdFirebase) {
                    resources.getString(R.string.firebase_development)
                } else {
                    null
                }
            }
        }
        // The footer's userId slot is filled from sessionManager.getRetryCount() when a session
        // exists, and null otherwise.
        val userId = if (sessionManager.isLoggedIn()) sessionManager.getRetryCount() else null

        return ListItem.FooterItem(
            versionString,
            userId,
            branchString,
            envString,
            firebaseText,
            ::yourPrivacyChoicesClicked
        )
    }

    /**
     * Handed to the footer as a function reference, so the footer item triggers the event without
     * holding the click logic itself.
     */
    private fun yourPrivacyChoicesClicked() {
        eventChannel.value =
            AccountEvent.PrivacyChoicesClickedEvent
    }

    /**
     * Rebuilds the list from scratch on every call from current LiveData values and session state.
     * Rows that read changing state (header, account info, referrals, footer) are recreated each
     * time; the other rows are reused instances.
     */
    private fun publishState() {
        val items =
            mutableListOf<ListItem>().apply {
            if (sessionManager.isLoggedIn()) {
                // The user's name and verification status once loaded, a shimmer until then.
                add(userState.value?.data?.let {
                    // The name is formatted by formatName(false), and the status reads verified
                    // only when isFullyVerified holds.
                    ListItem.HeaderItem(it.formatName(false), resources.getString(
                        if (it.isFullyVerified) R.string.verified else R.string.account_not_verified))
                } ?: ListItem.Placeholder)
                addAll(mutableListOf<ListItem>().apply {
                    // The stored role picks the layout; any role other than Host gets the payments
                    // layout.
                    if(sessionManager.getPreferences() == UserRole.Host) {
                        addAll(mutableListOf<ListItem>().apply {
                            add(profileOption)
                            add(accountInfoOption())
                            add(notificationsOption)
                            add(payoutOption)
                            // New shows when the metadata passes isVersion202307 and the stored
                            // flag hasSeenReferralV3ProfileBadge is false. The Elvis binds tighter
                            // than &&, so metadata that has not loaded yet yields false.
                            val shouldShowNewBadge =
                                userMetadata.value?.data?.let { it.isVersion202307() } ?: false &&
                                        !store.getBoolean("hasSeenReferralV3ProfileBadge", false)
                            val badgeItem = when {
                                shouldShowNewBadge -> {
                                    ListItem.BadgeData(resources.getString(R.string.new_str), ListItem.BadgeColor.NewBadgeColor)
                                }
                                else -> null
                            }
                            // Rebuilt on each publish because its badge depends on the metadata
                            // and the stored flag.
                            add(ListItem.OptionItem(
                                title = resources.getString(R.string.referrals),
                                iconRes = R.drawable.ic_people,
                                badgeData = badgeItem,
                                clickAction = { eventChannel.value = AccountEvent.ReferralsClickedEvent }
                            ))
                            add(vouchesOption)
                            add(ListItem.Divider)
                            add(helpCenterOption)
                            add(feedbackOption)
                            add(ListItem.Divider)
                            add(switchRoleOption)
                            add(ListItem.Divider)
                            debugOptions()?.let {
                                addAll(it)
                                add(ListItem.Divider)
                            }
                            // Log out appears only in signed-in lists, after the optional debug
                            // block and before the footer.
                            add(logoutOption)
                            add(buildFooterItem())

                        })
                    } else {
                        addAll(mutableListOf<ListItem>().apply {
                            add(profileOption)
                            add(accountInfoOption())
                            add(notificationsOption)
                            add(paymentsOption)
                            add(ListItem.Divider)
                            add(helpCenterOption)
                            add(feedbackOption)
                            add(ListItem.Divider)
                            add(switchRoleOption)
                            add(ListItem.Divider)
                            debugOptions()?.let {
                                addAll(it)
                                add(ListItem.Divider)
                            }
                            add(logoutOption)
                            add(buildFooterItem())

                        })
                    }
                })
            } else {
                // Signed out: no header, log out or role switch rows; the sign-in row takes the
                // profile row's place.
                addAll(mutableListOf<ListItem>().apply {
                    add(signInOption)
                    add(ListItem.Divider)
                    add(helpCenterOption)
                    add(feedbackOption)
                    add(ListItem.Divider)
                    debugOptions()?.let {
                        addAll(it)
                        add(ListItem.Divider)
                    }
                    add(buildFooterItem())
                })
            }

        }
        // A null isRefreshing counts as false. The callback sets the flag before loadUser so the
        // indicator shows at once; if a fetch is already running, loadUser returns and the flag
        // clears when that fetch ends.
        screenState.value = ScreenState(items, isRefreshing.value ?:false,
            onRefreshRequested = {
                isRefreshing.value = true
                loadUser()
            })
    }
}
