/*
 * Builds the account tab's list of rows as LiveData and turns row taps into navigation events.
 * loadData fetches organizations, user, metadata and verification status in that order. Each user,
 * organization or verified update calls buildScreenState, which assembles a host, non-host or
 * signed-out list from cached lazy rows and freshly built badge rows. A separate MediatorLiveData
 * derives the refreshing flag from the user resource and patches it into the current ScreenState,
 * and the item count follows the screen state. Logging out runs in viewModelScope and emits a
 * navigation event that depends on whether the session was active.
 */
package com.gardarel.profile.accounttab

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserOrganization
import com.gardarel.models.isReferralV3Enabled
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.user.UserRepository
import D8.SingleLiveEvent
import K8.EnvironmentInfo
import N8.ActionButtonData
import g9.AccountType
import g9.AppConfig
import g9.SessionManager
import ia.RemoteConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import u9.AnalyticsTracker
import u9.Logger

class AccountTabViewModel(
    val userRepository: UserRepository,
    val authRepository: AuthRepository,
    val localStore: SessionStore,
    val resources: Resources,
    val logger: Logger,
    val appConfig: AppConfig,
    val environment: EnvironmentInfo,
    val sessionManager: SessionManager,
    val urlHelper: NeighborUrlHelper,
    val remoteConfigRepository: RemoteConfigRepository,
    earningsRepository: EarningsRepository,
) : ViewModel() {

    /**
     * One snapshot of the list. onRefreshRequested always reruns loadData, and the isRefreshing
     * source patches isRefreshing in place without rebuilding items.
     */
    data class ScreenState(
        val items: List<ListItem>,
        val isRefreshing: Boolean,
        val onRefreshRequested: () -> Unit,
    )

    /**
     * Rows of the account list. The three layouts in buildScreenState pick and order these, with
     * Divider between groups and the footer last.
     */
    sealed class ListItem {
        data object SectionHeader : ListItem()

        data object Divider : ListItem()

        /**
         * A tappable row. The defaults for badge, chevron and loading let most builders set only
         * the title, icon and action.
         */
        data class OptionItem(
            val title: String,
            val iconRes: Int,
            val badgeData: BadgeData? = null,
            val showRightChevron: Boolean = true,
            val showLoading: Boolean = false,
            val clickAction: (() -> Unit)?,
        ) : ListItem()

        data class LogOutItem(val buttonData: ActionButtonData) : ListItem()

        data class FooterItem(
            val version: String,
            val userId: Int?,
            val branchName: String?,
            val environment: String?,
            val buildType: String?,
            val firebaseConnectionText: String?,
            val yourPrivacyChoicesClicked: () -> Unit,
        ) : ListItem()

        /**
         * counterValue is the number on the badge. For the verification row it is the count of
         * missing steps, and for the referral badge it is always 1.
         */
        data class BadgeData(
            val text: String? = null,
            val counterValue: Int,
            val badgeColor: BadgeColor,
            val iconRes: Int? = null,
        )

        data class ErrorBlockItem(
            val errorMessage: String? = null,
            val retryClickAction: (() -> Unit)? = null,
        ) : ListItem()

        /**
         * Highlight is used only by the verification badge and Neutral only by the referral badge.
         */
        sealed class BadgeColor {
            data object Neutral : BadgeColor()

            data object Highlight : BadgeColor()
        }
    }

    /**
     * Every click handler in this class writes one of these to navigationEvents.
     * LaunchCustomChromeTab carries the support URL built at tap time, and the two LoggedOut
     * events come only from handleLogout.
     */
    sealed class NavigationEvent {
        data object OpenProfileEdit : NavigationEvent()
        data object OpenListings : NavigationEvent()
        data object OpenReviews : NavigationEvent()
        data object OpenReferrals : NavigationEvent()
        data object OpenHelpCenter : NavigationEvent()
        data object OpenVerification : NavigationEvent()
        data object OpenPayments : NavigationEvent()
        data object OpenNotifications : NavigationEvent()
        data object OpenSecurity : NavigationEvent()
        data object OpenTaxInfo : NavigationEvent()
        data class LaunchCustomChromeTab(val url: String) : NavigationEvent()
        data object LoggedOutToLogin : NavigationEvent()
        data object LoggedOutToHome : NavigationEvent()
        data object ShowPrivacyChoices : NavigationEvent()
    }

    /**
     * Wrapped in Resource so loadData can publish Loading with the previous user still attached.
     * headerTitle, supportTitle and the verification badge read its data.
     */
    val userLiveData = MutableLiveData<Resource<User>>()
    /**
     * Not a source of screenStateLiveData, so a new value shows only at the next rebuild. In
     * loadData that rebuild comes from the verified update assigned right after it.
     */
    val metadataLiveData =
        MutableLiveData<Resource<List<UserMetadataItem>>>()
    val organizationsLiveData =
        MutableLiveData<Resource<List<UserOrganization>>>()
    /**
     * Starts false, so buildExtraItems returns rows only if the build is debug or the session is
     * active, until checkVerified reports true.
     */
    val verifiedLiveData = MutableLiveData<Boolean>(false)

    /**
     * True while a user load is in flight. Each result clears the flag one second after it arrives,
     * unless a new load has started by then.
     */
    val isRefreshing =
        MediatorLiveData<Boolean>().apply {
            // Captured by the source lambda so a later Loading can cancel the pending clear. Each
            // non-Loading result overwrites this reference with its own job.
            var resetJob: Job? = null
            addSource(userLiveData) { resource ->
                if (resource is Loading) {
                    resetJob?.cancel()
                    value = true
                } else {
                    // Clear the refresh flag one second after loading has finished
                    resetJob = viewModelScope.launch {
                        delay(1.seconds)
                        value = false
                    }
                }
            }
        }

    /**
     * Patching only isRefreshing keeps the current items. The fallback state with an empty list
     * covers a refresh flag that arrives before any list was built.
     */
    val screenStateLiveData =
        MediatorLiveData<ScreenState>().apply {
            addSource(isRefreshing) { refreshing ->
                this.value =
                    this.value?.copy(
                        isRefreshing = refreshing == true,
                    )
                        ?: ScreenState(
                            items = emptyList(),
                            isRefreshing = refreshing == true,
                            onRefreshRequested = { loadData() },
                        )
            }

            // Any user emission, Loading included, rebuilds the list so titles and the
            // verification badge track the latest data.
            addSource(userLiveData) { _ -> buildScreenState() }
            addSource(organizationsLiveData) { _ -> buildScreenState() }
            addSource(verifiedLiveData) { _ -> buildScreenState() }
        }

    /**
     * Counts every row, dividers and footer included. For example, a signed-out list with no extra
     * rows holds sign-in, divider, profile, payments, divider and footer, giving 6.
     */
    val itemCountLiveData =
        MediatorLiveData<Int>().apply {
            addSource(screenStateLiveData) {
                this.value = it.items.size
            }
        }

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    /**
     * begin and end bracket each fetch sequence in loadData.
     */
    val screenTracker: AnalyticsTracker = logger.createTracker("account_tab")

    /**
     * Built once, on first access, with the title of the user loaded at that moment. The list
     * copies it with the current user's title each time it is built.
     */
    val headerItem: Lazy<ListItem.OptionItem> =
        lazy {
            ListItem.OptionItem(
                title = headerTitle(),
                iconRes = R.drawable.ic_fluent_settings_solid_24,
                showRightChevron = true,
                clickAction = { navigationEvents.value = NavigationEvent.OpenProfileEdit },
            )
        }

    /**
     * Appears only in the signed-out layout.
     */
    val signInItem: Lazy<ListItem.OptionItem> =
        lazy {
            ListItem.OptionItem(
                title = resources.getString(R.string.main_unauth_sign_in_item),
                iconRes = R.drawable.ic_fluent_arrow_right_solid_24,
                showRightChevron = true,
                clickAction = { navigationEvents.value = NavigationEvent.LoggedOutToHome },
            )
        }

    val supportItem: Lazy<ListItem.OptionItem> =
        lazy {
            // Like headerItem, the list copies it with the current user's title.
            ListItem.OptionItem(
                title = supportTitle(),
                iconRes = R.drawable.ic_fluent_chat_bubbles_question_solid_24,
                showRightChevron = true,
                clickAction = {
                    navigationEvents.value =
                        NavigationEvent.LaunchCustomChromeTab(
                            urlHelper.getSupportUrl(
                                localStore.currentUserId(),
                                "account_tab",
                            ),
                        )
                },
            )
        }

    /**
     * Hosts see it only when their first organization is missing or not primary.
     */
    val inviteItem: Lazy<ListItem.OptionItem> =
        lazy {
            ListItem.OptionItem(
                title = resources.getString(R.string.main_unauth_debug_invite_item),
                iconRes = R.drawable.ic_fluent_arrow_right_solid_24,
                showRightChevron = true,
                clickAction = { navigationEvents.value = NavigationEvent.OpenListings },
            )
        }

    /**
     * Used only in the non-host layout, which has it in place of the invite and settings rows.
     */
    val helpItem: Lazy<ListItem.OptionItem> =
        lazy {
            ListItem.OptionItem(
                title = resources.getString(R.string.main_profile_help_item),
                iconRes = R.drawable.ic_fluent_chat_bubbles_question_regular_24,
                showRightChevron = true,
                clickAction = { navigationEvents.value = NavigationEvent.OpenHelpCenter },
            )
        }

    val settingsItem: Lazy<ListItem.OptionItem> =
        lazy {
            ListItem.OptionItem(
                title = resources.getString(R.string.main_profile_settings_item),
                iconRes = R.drawable.ic_fluent_settings_solid_24,
                showRightChevron = true,
                clickAction = { navigationEvents.value = NavigationEvent.OpenNotifications },
            )
        }

    /**
     * Built eagerly at construction and shared unchanged by all three layouts.
     */
    val profileItem =
        ListItem.OptionItem(
            title = resources.getString(R.string.main_profile_profile_item),
            iconRes = R.drawable.ic_fluent_person_regular_24,
            clickAction = { navigationEvents.value = NavigationEvent.OpenProfileEdit },
        )

    val paymentsItem =
        ListItem.OptionItem(
            title = resources.getString(R.string.main_profile_payments_item),
            iconRes = R.drawable.ic_fluent_building_bank_regular_24,
            clickAction = { navigationEvents.value = NavigationEvent.OpenPayments },
        )

    /**
     * The title is picked once, from the account type at construction. A later change of account
     * type does not update it.
     */
    val securityItem =
        ListItem.OptionItem(
            title =
                if (sessionManager.accountType() == AccountType.Renter) {
                    resources.getString(R.string.renter_profile_security_item)
                } else {
                    resources.getString(R.string.host_profile_security_item)
                },
            iconRes = R.drawable.ic_fluent_shield_keyhole_regular_24,
            showRightChevron = false,
            clickAction = { navigationEvents.value = NavigationEvent.OpenSecurity },
        )

    /**
     * The click launches handleLogout in viewModelScope because that function suspends. Only the
     * logged-in layouts include this row.
     */
    val logoutOptionItem: Lazy<ListItem.LogOutItem> =
        lazy {
            ListItem.LogOutItem(
                buttonData =
                    ActionButtonData(
                        type = ActionButtonData.ActionType.LEFT_CHEVRON,
                        textLabel = resources.getString(R.string.main_profile_logout_item),
                        colorPressed = null,
                        iconRes = R.drawable.ic_fluent_arrow_right_solid_24,
                        onClick = { viewModelScope.launch { handleLogout() } },
                    ),
            )
        }

    /**
     * Properties initialize top to bottom before init runs, so every LiveData and item above
     * exists when loadData first builds the list.
     */
    init {
        loadData()
    }

    /**
     * When signed out, no fetch runs and the signed-out list is built at once.
     */
    fun loadData() {
        if (sessionManager.isLoggedIn()) {
            // Skips while a load is in flight, so repeated refresh requests do not start parallel
            // fetch sequences.
            if (userLiveData.value !is Loading) {
                viewModelScope.launch {
                    // Loading keeps the previous user so names stay visible during a refresh. This
                    // emission also sets isRefreshing to true and cancels any pending clear.
                    userLiveData.value = Loading(userLiveData.value?.data)

                    screenTracker.begin(null)
                    // Organizations are assigned before the user, so the rebuild triggered by the
                    // user result already sees them for the invite row.
                    organizationsLiveData.value =
                        userRepository.fetchOrganizations(
                            localStore.currentUserId(),
                            false,
                            io.coroutines.cache.core.a_2.a,
                        )

                    // This result makes isRefreshing schedule its reset to false one second later.
                    userLiveData.value = userRepository.fetchUser(localStore.currentUserId())

                    metadataLiveData.value = userRepository.fetchMetadata(localStore.currentUserId())

                    // Assigned after metadata, so the rebuild this triggers is the first to
                    // include the new referral badge state.
                    verifiedLiveData.value = authRepository.checkVerified()

                    screenTracker.end()
                }
            }
        } else {
            buildScreenState()
        }
    }

    /**
     * Example: email unverified, phone present, no payout, identity verified gives 0 + 1 + 0 = 1
     * on the badge. With no user loaded, the row has no badge.
     */
    fun buildVerificationItem(): ListItem.OptionItem {
        val user = userLiveData.value?.data
        var badgeData: ListItem.BadgeData? = null
        user?.let {
            if (!it.isEmailVerified || !it.isIdentityVerified) {
                val reqCount =
                    (if (it.hasPhone) 0 else 1) +
                        (if (it.hasPayout) 0 else 1) +
                        (if (it.isIdentityVerified) 0 else 1)
                badgeData =
                    ListItem.BadgeData(
                        text = null,
                        counterValue = reqCount,
                        badgeColor = ListItem.BadgeColor.Highlight,
                        iconRes = R.drawable.ic_fluent_flag_regular_24,
                    )
            }
        }
        return ListItem.OptionItem(
            title = resources.getString(com.gardarel.neighborutils.R.string.neighbor_verify_item),
            iconRes = R.drawable.ic_fluent_badge_regular_24,
            badgeData = badgeData,
            showRightChevron = true,
            clickAction = { navigationEvents.value = NavigationEvent.OpenVerification },
        )
    }

    /**
     * Builds the footer text from build flags and remote config. Debug builds get the branch label
     * and the environment label, and staging builds get only the environment label.
     */
    fun makeFooterItem(): ListItem.FooterItem {
        val isDebug = appConfig.isDebugBuild()
        val branchName = if (isDebug) {
            resources.getString(R.string.main_profile_build_type_debug)
        } else {
            null
        }
        val environmentLabel = if (isDebug || appConfig.isStaging()) {
            environment.label
        } else {
            null
        }
        // A value of -1 skips the check and the text entirely. 1 counts as production, and any
        // other value counts as not production.
        val firebaseProd = remoteConfigRepository.fetchLong("isFirebaseProduction").toInt()
        val firebaseConnectionText = if (firebaseProd != -1) {
            val isProduction = firebaseProd == 1
            // A mismatch between dev mode and the production flag only logs a warning. It does not
            // change the footer text.
            if (appConfig.isDevMode() && isProduction) {
                logger.logWarning(
                    resources.getString(R.string.main_profile_firebase_connected_to_prod_in_dev_mode),
                )
            } else if (!appConfig.isDevMode() && !isProduction) {
                logger.logWarning(
                    resources.getString(
                        R.string.main_profile_firebase_connected_to_dev_in_non_dev_mode,
                    ),
                )
            }
            // The connection text appears whenever the flag is set and not production, whatever
            // the build mode.
            if (!isProduction) {
                resources.getString(R.string.main_profile_firebase_unknown_default_connection)
            } else {
                null
            }
        } else {
            null
        }
        // A build that is both debug and staging gets the dev label, because the debug check is
        // tested first.
        val buildType = if (appConfig.isStaging() || appConfig.isDebugBuild()) {
            if (appConfig.isDebugBuild()) {
                resources.getString(R.string.main_profile_environment_dev)
            } else {
                resources.getString(R.string.main_profile_environment_staging)
            }
        } else {
            null
        }

        return ListItem.FooterItem(
            version = "v${appConfig.versionName()}",
            userId = if (sessionManager.isLoggedIn()) sessionManager.userId() else null,
            branchName = branchName,
            environment = environmentLabel,
            buildType = buildType,
            firebaseConnectionText = firebaseConnectionText,
            yourPrivacyChoicesClicked = ::yourPrivacyChoicesClicked,
        )
    }

    fun yourPrivacyChoicesClicked() {
        navigationEvents.value = NavigationEvent.ShowPrivacyChoices
    }

    /**
     * Badge appears only when metadata has loaded, referral v3 is enabled and the preference is
     * still false. A missing preference counts as false.
     */
    fun buildReferralItem(): ListItem.OptionItem {
        val metadata = metadataLiveData.value?.data
        val badgeData =
            if (metadata != null &&
                metadata.isReferralV3Enabled() &&
                !localStore.prefs.getBoolean("hasSeenReferralV3ProfileBadge", false)
            ) {
                ListItem.BadgeData(
                    text = resources.getString(R.string.main_profile_referral_v3_badge_text),
                    counterValue = 1,
                    badgeColor = ListItem.BadgeColor.Neutral,
                )
            } else {
                null
            }
        return ListItem.OptionItem(
            title = resources.getString(R.string.main_profile_referral_item),
            iconRes = R.drawable.ic_fluent_people_regular_24,
            badgeData = badgeData,
            showRightChevron = true,
            clickAction = { navigationEvents.value = NavigationEvent.OpenReferrals },
        )
    }

    /**
     * Returns null instead of an empty list, so callers add the row and its divider only when it
     * exists.
     */
    fun buildExtraItems(): List<ListItem.OptionItem>? {
        return if (appConfig.isDebugBuild() || verifiedLiveData.value == true || sessionManager.isSessionActive()) {
            listOf(
                ListItem.OptionItem(
                    if (verifiedLiveData.value != true && !sessionManager.isSessionActive()) {
                        resources.getString(R.string.main_profile_extra_card_screenreader_ready_test_text)
                    } else {
                        resources.getString(R.string.main_profile_extra_card_screenreader_ready_text)
                    },
                    R.drawable.ic_fluent_accessibility_regular_24,
                    null,
                    true,
                    clickAction = { navigationEvents.value = NavigationEvent.OpenTaxInfo },
                ),
            )
        } else {
            null
        }
    }

    /**
     * Rebuilds the whole list from current state each time. Lazy rows are reused, while the
     * verification, referral, extra and footer rows are rebuilt so badges and flags stay current.
     */
    fun buildScreenState() {
        screenStateLiveData.value =
            ScreenState(
                items =
                    buildList {
                        if (sessionManager.isLoggedIn()) {
                            // The host layout adds the invite and settings rows. The non-host
                            // layout below has the help row instead.
                            if (sessionManager.accountType() == AccountType.Host) {
                                buildList {
                                    // The copy replaces the title fixed when the lazy row was
                                    // first built with the current user's name.
                                    add(headerItem.value.copy(title = headerTitle()))

                                    add(buildVerificationItem())

                                    add(supportItem.value.copy(title = supportTitle()))

                                    val organization = organizationsLiveData.value?.data?.firstOrNull()

                                    // A null or empty organization list also shows the invite row.
                                    if (organization?.isPrimary != true) {
                                        add(inviteItem.value)
                                    }

                                    add(buildReferralItem())

                                    add(settingsItem.value)

                                    add(ListItem.Divider)

                                    add(profileItem)

                                    add(paymentsItem)

                                    add(ListItem.Divider)

                                    add(securityItem)

                                    add(ListItem.Divider)

                                    // The extra block carries its own trailing divider, so no
                                    // divider is doubled when the block is absent.
                                    buildExtraItems()?.let {
                                        addAll(it)
                                        add(ListItem.Divider)
                                    }

                                    add(logoutOptionItem.value)

                                    add(makeFooterItem())
                                }.also {
                                    addAll(it)
                                }
                            } else {
                                // Every logged-in account type other than Host uses this layout.
                                buildList {
                                    add(headerItem.value.copy(title = headerTitle()))

                                    add(buildVerificationItem())

                                    add(supportItem.value.copy(title = supportTitle()))

                                    add(helpItem.value)

                                    add(buildReferralItem())

                                    add(ListItem.Divider)

                                    add(profileItem)

                                    add(paymentsItem)

                                    add(ListItem.Divider)

                                    add(securityItem)

                                    add(ListItem.Divider)

                                    buildExtraItems()?.let {
                                        addAll(it)
                                        add(ListItem.Divider)
                                    }

                                    add(logoutOptionItem.value)

                                    add(makeFooterItem())
                                }.also {
                                    addAll(it)
                                }
                            }
                        } else {
                            // The signed-out layout has no header, verification, support, security
                            // or logout rows.
                            buildList {
                                add(signInItem.value)

                                add(ListItem.Divider)

                                add(profileItem)

                                add(paymentsItem)

                                add(ListItem.Divider)

                                buildExtraItems()?.let {
                                    addAll(it)
                                    add(ListItem.Divider)
                                }

                                add(makeFooterItem())
                            }.also {
                                addAll(it)
                            }
                        }
                    },
                isRefreshing = isRefreshing.value ?: false,
                onRefreshRequested = { loadData() },
            )
    }

    /**
     * Empty string until a user has loaded. The format receives the first name, then the last
     * name.
     */
    private fun headerTitle(): String =
        userLiveData.value?.data?.let {
            resources.getString(R.string.main_profile_header_display_name, it.firstName, it.lastName)
        } ?: ""

    /**
     * Empty string until a user with a first name has loaded.
     */
    private fun supportTitle(): String =
        userLiveData.value?.data?.firstName?.let {
            resources.getString(R.string.main_profile_support_item, it)
        } ?: ""

    /**
     * An active session is ended and leads home. Otherwise the stored session is cleared and the
     * event leads to login.
     */
    private suspend fun handleLogout() {
        if (sessionManager.isSessionActive()) {
            sessionManager.endSession()
            navigationEvents.value = NavigationEvent.LoggedOutToHome
        } else {
            sessionManager.clearSession()
            navigationEvents.value = NavigationEvent.LoggedOutToLogin
        }
    }
}
