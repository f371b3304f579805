/*
 * Turns an incoming Android intent into one DeepLinkAction published on actionLiveData. On
 * construction the intent is checked: a VIEW intent with a URI goes to resolveDeepLink in
 * viewModelScope, any other intent with a URI becomes a browser fallback, and an intent without a
 * URI opens the splash screen. Resolution in resolveAction matches the URI path against every
 * object of the sealed DeepLinkPattern hierarchy using the companion's segment matcher. It then
 * extracts path and query parameters and picks an action from login state, identity checks against
 * the session and repository lookups. Links matching no pattern are tried as shared listing links,
 * and short links are expanded and then resolved again.
 */
package com.gardarel.android.deeplink

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.Logger
import app.di.chatviewmodel.StartConversationUseCase

import com.gardarel.android.deeplink.DeepLinkAction.*
import com.gardarel.android.deeplink.DeepLinkPattern.*
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository

import environment.AppEnvironment

import kotlinx.coroutines.launch

import app.links.UrlBuilder

import app.review.Success

import app.navigation4.SessionManager

import shortener.UrlShortenerRepository

/**
 * The intent is read once, in init; the session, repositories and parser are used later, while a
 * link is being resolved.
 */
class DeepLinkViewModel(
    private val intent: Intent,
    internal val userSession: SessionManager,
    private val reservationRepository: ReservationRepository,
    private val userRepository: UserRepository,
    internal val analytics: Logger,
    private val chatRepository: StartConversationUseCase,
    private val linkParser: UrlBuilder,
    private val urlShortenerRepository: UrlShortenerRepository,
    internal val featureFlags: AppEnvironment
) : ViewModel() {

    /**
     * postValue queues the value for the main thread, so it can be set from init or from a
     * coroutine alike.
     */
    val actionLiveData = MutableLiveData<DeepLinkAction>()

    /**
     * Builds the candidate list by reflection over the sealed subclasses; each must be an object,
     * because objectInstance is null for a regular class and the cast to a non-null type would
     * then throw. The order of this list decides which pattern wins in resolveAction's firstOrNull
     * when several match.
     */
    private val deepLinkPatterns = DeepLinkPattern::class.sealedSubclasses.map { it.objectInstance as DeepLinkPattern }
    /**
     * Built the same way as deepLinkPatterns, for the ShortLinkPattern objects.
     */
    internal val shortLinkPatterns = ShortLinkPattern::class.sealedSubclasses.map { it.objectInstance as ShortLinkPattern }

    init {
        val appLinkAction = intent.action
        val appLinkUri = intent.data
        // The extra defaults to false when absent and is only written to the debug log here, not
        // used for routing.
        val isPostLoginContinuation = intent.getBooleanExtra("isDeepLinkContinuation", false)

        // Analytics gets the session's getRetryCount() value only when logged in, before any
        // resolution starts.
        if (userSession.isLoggedIn()) {
            analytics.setUserId(userSession.getRetryCount())
        }

        // Only an ACTION_VIEW intent with a URI goes through pattern matching; an intent with
        // another action but a URI goes straight to OpenInBrowser, and one with no data to
        // OpenSplashScreen.
        if (Intent.ACTION_VIEW == appLinkAction && appLinkUri != null) {
            analytics.logDebug(
                "Deeplink - isPostLoginContinuation: " + isPostLoginContinuation +
                    " url:" + appLinkUri
            )
            // Resolution suspends on network repositories, so it runs in viewModelScope and is
            // cancelled if the ViewModel is cleared.
            viewModelScope.launch { resolveDeepLink(appLinkUri) }
        } else if (appLinkUri != null) {
            actionLiveData.postValue(OpenInBrowser(appLinkUri))
        } else {
            actionLiveData.postValue(OpenSplashScreen)
        }
    }

    /**
     * Needs three things before dispatching: a matching pattern, a parameter map, and every
     * requiredQueryParamKeys entry present among the query keys; extra query keys are allowed.
     * Missing any of them sends the URI to the listing-link fallback. Most branches of the when
     * then require a logged-in session and fall back to OpenSplashScreen or OpenInBrowser.
     */
    internal suspend fun resolveAction(appLinkUri: Uri): DeepLinkAction {
        val matchingPattern = deepLinkPatterns.firstOrNull { matchesPath(appLinkUri, it.expectedPathPattern) }
        // matchParams returns null only when matchesPath fails, which the chosen pattern has
        // already passed.
        val pathParams = matchingPattern?.let { matchParams(appLinkUri, it.expectedPathPattern) }
        val queryParams = extractQueryParams(appLinkUri)

        if (matchingPattern == null ||
            pathParams == null ||
            !queryParams.keys.containsAll(matchingPattern.requiredQueryParamKeys)
        ) {
            // If link doesn't match any pattern, it's possibly a shared listing link
            val listingData = linkParser.resolveLink(appLinkUri.toString())
            // resolveLink is given the full URI string; a non-null result supplies the listingId
            // to open, otherwise the link leaves the app.
            return if (listingData != null) {
                OpenListingsDetailPage(listingData.listingId)
            } else {
                OpenInBrowser(appLinkUri)
            }
        }

        // A when expression over sealed objects with no else must list each DeepLinkPattern
        // object, so adding a pattern requires adding a branch here.
        return when (matchingPattern) {
            PublicProfileLinkPattern -> {
                // getPathParam throws NoSuchElementException if the map lacks {userId}; a
                // non-numeric segment such as abc gives null and the link opens in the browser.
                val userId = getPathParam("{userId}", pathParams).toIntOrNull()
                userId?.let { OpenPublicProfileScreen(it) } ?: OpenInBrowser(appLinkUri)
            }

            ConversationPattern -> resolveConversation(appLinkUri, pathParams, queryParams)

            ReservationAndRentalPattern -> resolveReservation(pathParams)

            // Paired patterns share one branch; logged-out users land on the splash screen here
            // rather than in the browser, unlike the host branches further down.
            AllDraftsPattern, AllDraftsPattern2 -> {
                if (userSession.isLoggedIn()) {
                    OpenListingsTab
                } else {
                    OpenSplashScreen
                }
            }

            InboxTabPattern, InboxTabPattern2 -> {
                if (userSession.isLoggedIn()) {
                    OpenInboxTab
                } else {
                    OpenSplashScreen
                }
            }

            ReferralInvitePattern -> {
                if (userSession.isLoggedIn()) {
                    OpenReferralPage
                } else {
                    OpenSplashScreen
                }
            }

            StartLCFPattern, StartLCFIntroPattern -> {
                if (userSession.isLoggedIn()) {
                    StartListingCreationFlow
                } else {
                    OpenSplashScreen
                }
            }

            DashboardListingsPattern, DashboardListingsPattern2 -> {
                // Use myUserId as a security check to ensure the deep link was meant for the current user
                val myUserId = pathParams["{myUserId}"]?.toIntOrNull()

                if (userSession.isLoggedIn()) {
                    // Approval needs approve to parse as an Int and {myUserId} to equal
                    // getRetryCount(); e.g. myUserId 42, approve=7 and session value 42 give
                    // OpenReservationDetailScreenAndApprove(7), while session value 43 or
                    // approve=x give OpenListingsTab.
                    val approve = queryParams["approve"]?.toIntOrNull()
                    // Intent to approve a reservation
                    if (approve != null && userSession.getRetryCount() == myUserId) {
                        OpenReservationDetailScreenAndApprove(approve)
                    } else {
                        OpenListingsTab
                    }
                } else {
                    OpenSplashScreen
                }
            }

            DraftLinkPattern -> {
                if (userSession.isLoggedIn()) {
                    val listingId = getPathParam("{listingId}", pathParams).toIntOrNull()

                    // A listing id that is not numeric falls back to the splash screen, not the
                    // browser.
                    listingId?.let { ContinueListingDraft(it) } ?: OpenSplashScreen
                } else {
                    OpenSplashScreen
                }
            }

            // Logged-out users go to the browser for these patterns rather than the splash screen.
            RentalsTabPattern, RentalsTabPattern2 -> {
                if (userSession.isLoggedIn()) {
                    OpenRentalsTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            EditListingPattern -> {
                if (userSession.isLoggedIn()) {
                    val myUserId = pathParams["{myUserId}"]?.toIntOrNull()
                    val listingId = pathParams["{listingId}"]?.toIntOrNull()
                    val currentUserId = userSession.getRetryCount()

                    // This return exits resolveAction directly instead of yielding a value from
                    // the when branch.
                    if (myUserId == null ||
                        myUserId != currentUserId ||
                        listingId == null
                    ) {
                        // Fallback to browser if user IDs don't match or are invalid
                        return OpenInBrowser(appLinkUri)
                    }

                    // The URI fragment picks the edit step: e.g. #photos-edit opens step photos, a
                    // fragment without the suffix is passed unchanged, and no fragment opens the
                    // edit home screen.
                    appLinkUri.fragment?.let {
                        val editStep = it.removeSuffix("-edit")
                        OpenEditListingItemPage(listingId, editStep)
                    } ?: OpenEditListingHomeScreen(listingId)
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            DashboardTopHostPattern -> {
                if (userSession.isLoggedIn()) {
                    val myUserId = pathParams["{myUserId}"]?.toIntOrNull()
                    val currentUserId = userSession.getRetryCount()
                    if (myUserId == null || myUserId != currentUserId) {
                        // Fallback to browser if user IDs don't match or are invalid
                        return OpenInBrowser(appLinkUri)
                    }

                    // The stored role preference switches to Host as a side effect of resolving,
                    // and only after the id check has passed.
                    userSession.setPreferences(UserRole.Host)
                    OpenTopHostSubtab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            // Unlike DashboardTopHostPattern, these need no id check and leave the role preference
            // untouched.
            DashboardTopHostPattern2, DashboardTopHostPattern3 -> {
                if (userSession.isLoggedIn()) {
                    OpenTopHostSubtab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            // This and the host branches below set the Host preference whenever a logged-in user
            // follows the link, with no id check.
            HostReviewsSubtabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostReviewsSubtab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            EarningsSubtabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenEarningsSubtabScreen
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            PerformanceTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenPerformanceTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            PublishedListingTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostPublishedListingsSubtab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }

            UnpublishedListingTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostUnpublishedListingsSubtab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            HostListingTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenListingsTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            HostActiveReservationTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostActiveReservationTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            HostHistoricalReservationTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostHistoricalReservationTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            HostPendingReservationTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostPendingReservationTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            HostReservationTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostReservationMgmtTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            HostAccountTabPattern -> {
                if (userSession.isLoggedIn()) {
                    userSession.setPreferences(UserRole.Host)
                    OpenHostAccountTab
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            // Both profile patterns, host and renter, open the same edit screen.
            HostEditProfilePagePattern -> {
                if (userSession.isLoggedIn()) {
                    OpenEditPublicProfilePage
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            RenterEditProfilePagePattern -> {
                if (userSession.isLoggedIn()) {
                    OpenEditPublicProfilePage
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            // When both code and state query values are present the app completes the bank-account
            // connection; otherwise the user's roles choose the payment screen.
            PaymentDashBoardPattern -> {
                if (userSession.isLoggedIn()) {
                    val code = queryParams["code"]
                    val state = queryParams["state"]
                    if (code != null && state != null) {
                        OpenAppToConnectBankAccount(code, state)
                    } else {
                        resolveUserPaymentRoute(appLinkUri)
                    }
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            // Same as the first payment pattern, except that without code and state the link goes
            // to the browser instead of resolveUserPaymentRoute.
            PaymentDashBoardPattern2 -> {
                if (userSession.isLoggedIn()) {
                    val code = queryParams["code"]
                    val state = queryParams["state"]

                    if (code != null && state != null) {
                        OpenAppToConnectBankAccount(code, state)
                    } else {
                        OpenInBrowser(appLinkUri)
                    }
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            PaymentDashBoardPattern3 -> {
                if (userSession.isLoggedIn()) {
                    val code = queryParams["code"]
                    val state = queryParams["state"]
                    if (code != null && state != null) {
                        OpenAppToConnectBankAccount(code, state)
                    } else {
                        resolveUserPaymentRoute(appLinkUri)
                    }
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            // Works without login; a non-numeric {variationId} sends the link to the browser.
            VariationRepListingDetailPattern -> {
                val variationId = pathParams["{variationId}"]?.toIntOrNull()
                if (variationId != null) {
                    OpenVariationRedListingDetailPage(variationId)
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            // code takes priority, so a link carrying both code and reset_code opens email
            // verification; password reset needs auth_display to be exactly ForgotPasswordCode
            // together with reset_code.
            RootLinkPattern -> {
                val code = queryParams["code"]
                val authDisplay = queryParams["auth_display"]
                val resetCode = queryParams["reset_code"]
                if (code != null) {
                    OpenEmailVerificationScreen(code)
                } else if (authDisplay == "ForgotPasswordCode" && resetCode != null) {
                    OpenPasswordResetScreen(resetCode)
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
            // Opens regardless of login; source is null when the query key is absent.
            ElsaVexPattern -> {
                val source = queryParams["source"]
                OpenElsaVex(source)
            }
            // The full URI is handed to the screen, so it can read its own parameters.
            MelsaLixUpdates -> {
                if (!userSession.isLoggedIn()) {
                    OpenInBrowser(appLinkUri)
                } else {
                    OpenMelsaLixUpdatesScreen(appLinkUri)
                }
            }
            ValreBexUpdates -> {
                if (!userSession.isLoggedIn()) {
                    OpenInBrowser(appLinkUri)
                } else {
                    OpenValreBexUpdatesScreen(appLinkUri)
                }
            }
            NotificationPreferencesPattern -> {
                if (userSession.isLoggedIn()) {
                    OpenNotificationPreferences
                } else {
                    OpenInBrowser(appLinkUri)
                }
            }
        }
    }

    /**
     * Only a Success result yields a URI; any other resource type gives null, and the caller then
     * falls back to the browser.
     */
    private suspend fun lengthenShortUrl(shortId: String): Uri? {
        val resource = urlShortenerRepository.lengthenUrl(shortId)
        return if (resource is Success) {
            Uri.parse(resource.data.url)
        } else {
            null
        }
    }

    /**
     * Fetches the current user through getUser with false as its second argument and chooses by
     * role flags: renter-only opens the payment method screen and host-only opens earnings. When
     * both or neither flag is set, or getUser returns no data so both are null, the stored
     * preference decides, with Host meaning earnings.
     */
    private suspend fun resolveUserPaymentRoute(appLinkUri: Uri): DeepLinkAction {
        if (!userSession.isLoggedIn()) return OpenInBrowser(appLinkUri)

        val me = userSession.getRetryCount()

        val meResource = userRepository.getUser(me, false)

        val user = meResource.data
        val isRenter = user?.renter
        val isHost = user?.host
        val preference = userSession.getPreferences()

        return if (isRenter == true && isHost == false) {
            OpenRenterPaymentMethodScreen
        } else if (isRenter == false && isHost == true) {
            OpenEarningsSubtabScreen
        } else if (preference == UserRole.Host) {
            OpenEarningsSubtabScreen
        } else {
            OpenRenterPaymentMethodScreen
        }
    }

    /**
     * Starts a chat only when {myUserId} equals getRetryCount() and {otherUserId} is a different
     * number; e.g. 5 and 9 with session value 5 opens a conversation with 9, while 5 and 5, or
     * session value 6, open the browser.
     */
    private suspend fun resolveConversation(
        appLinkUri: Uri,
        pathParams: HashMap<String, String>,
        queryParams: HashMap<String, String>
    ): DeepLinkAction {
        // Use myUserId as a security check to ensure the deep link was meant for the current user
        val myUserId = pathParams["{myUserId}"]?.toIntOrNull()
        val otherUserId = pathParams["{otherUserId}"]?.toIntOrNull()
        var action: DeepLinkAction = OpenInBrowser(appLinkUri)
        val currentUserId = userSession.getRetryCount()

        if (myUserId == null ||
            myUserId != currentUserId ||
            myUserId == otherUserId ||
            otherUserId == null
        ) {
            // Fallback to browser if user IDs don't match or are invalid
            return action
        }

        val prepopulatedText = queryParams["prepopulated_text"]
        // If startConversationById returns no data the action stays the browser fallback;
        // otherwise the data is copied with prepopulated_text, which is null when that query key
        // is absent.
        val resource = chatRepository.startConversationById(otherUserId)

        resource.data?.let { data ->
            action = OpenChatScreen(data.copy(prepopulatedMessage = prepopulatedText))
        }
        return action
    }

    /**
     * Every failure here goes to the splash screen rather than the browser, and the {listingId}
     * segment is the value passed to getReservation.
     */
    private suspend fun resolveReservation(pathParams: HashMap<String, String>): DeepLinkAction {
        // Use myUserId as a security check to ensure the deep link was meant for the current user
        val myUserId = pathParams["{myUserId}"]?.toIntOrNull()
        val listingId = pathParams["{listingId}"]?.toIntOrNull()

        if (!userSession.isLoggedIn()) {
            return OpenSplashScreen
        }

        val currentUserId = userSession.getRetryCount()
        if (myUserId == null ||
            currentUserId != myUserId ||
            listingId == null
        ) {
            // Fall back to the splash screen if user IDs don't match or are invalid
            return OpenSplashScreen
        }

        val resource = reservationRepository.getReservation(listingId)

        val reservation = resource.data ?: return OpenSplashScreen
        // Compares the reservation's userId with the session value to choose between the renter
        // view and the host view.
        return if (userSession.getRetryCount() == reservation.userId) {
            OpenRentalDetailScreen(reservation)
        } else {
            // If the user is not the renter then they are the host
            OpenReservationDetailScreen(reservation)
        }
    }

    // Expands a short link and resolves the action for the full link
    suspend fun resolveShortLink(appLinkUri: Uri, pathParams: HashMap<String, String>): DeepLinkAction {
        // A missing {shortId} and a failed expansion both end in OpenInBrowser with the original
        // short URI, not an expanded one.
        val shortId = pathParams["{shortId}"] ?: return OpenInBrowser(appLinkUri)
        val lengthenedUri = lengthenShortUrl(shortId) ?: return OpenInBrowser(appLinkUri)
        // The expanded URI goes through the full matching in resolveAction, including the
        // listing-link fallback.
        return resolveAction(lengthenedUri)
    }

    /**
     * URI helpers that use no ViewModel state; the JvmStatic ones are callable as static methods
     * from Java.
     */
    companion object {
        /**
         * Pairs each pattern segment with the URI segment at the same position and stores the
         * actual value under every {name} segment, braces kept in the key; e.g. pattern
         * /users/{userId} with path /users/17 yields {userId} mapped to 17. Returns null when
         * matchesPath rejects the URI.
         */
        @JvmStatic
        fun matchParams(uri: Uri, expectedPathPattern: String): HashMap<String, String>? {
            val actualSegments = uri.pathSegments
            val paramStore = HashMap<String, String>()

            // zip stops at the shorter list; the also block runs the full match check before
            // anything is stored.
            expectedPathPattern.removePrefix("/")
                .split("/")
                .zip(actualSegments)
                .also {
                    // A non-local return from matchParams, allowed because also is an inline
                    // function.
                    if (!matchesPath(uri, expectedPathPattern)) return null
                }
                .forEach { pair ->
                    val expectedValue = pair.first
                    val actualValue = pair.second

                    if (expectedValue.isValidParam()) {
                        paramStore[expectedValue] = actualValue
                    }
                }

            return paramStore
        }

        /**
         * Matches when segment counts are equal and each pattern segment either equals the URI
         * segment or is a {name} placeholder; blank pattern segments are dropped first. E.g.
         * /inbox matches /inbox but not /inbox/3, and /users/{id} matches /users/anything.
         */
        @JvmStatic
        fun matchesPath(uri: Uri, expectedPathPattern: String): Boolean {
            val actualSegments = uri.pathSegments

            val strippedActualSegments =
                expectedPathPattern.removePrefix("/")
                    .split("/")
                    .filter { it.isNotBlank() }

            // The size check comes first because zip alone would ignore extra trailing segments on
            // either side.
            return actualSegments.size == strippedActualSegments.size &&
                strippedActualSegments.zip(actualSegments).all { pair ->
                    val expectedValue = pair.first
                    val actualValue = pair.second

                    expectedValue == actualValue || expectedValue.isValidParam()
                }
        }

        /**
         * Throws when the key is absent, so callers must ask only for keys present in their
         * pattern; an empty or non-numeric value is returned as it is.
         */
        private fun getPathParam(param: String, pathParams: HashMap<String, String>): String {
            return pathParams.getOrElse(param) {
                throw NoSuchElementException(
                    "value for $param is missing. Make sure expectedPathPattern contains this key in the path"
                )
            }
        }

        /**
         * Segments wrapped in braces, such as {listingId}, are placeholders; the braces stay part
         * of the stored key.
         */
        private fun String.isValidParam(): Boolean {
            return startsWith("{") && endsWith("}")
        }

        /**
         * Keeps one value per name: getQueryParameter returns the first occurrence, so ?a=1&a=2
         * gives a mapped to 1, and names whose lookup returns null are skipped.
         */
        @JvmStatic
        fun extractQueryParams(appLinkUri: Uri): HashMap<String, String> {
            val queryParams = HashMap<String, String>()
            for (name in appLinkUri.queryParameterNames) {
                val value = appLinkUri.getQueryParameter(name)
                if (value != null) {
                    queryParams[name] = value
                }
            }
            return queryParams
        }
    }
}
