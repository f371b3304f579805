/*
 * Turns the Intent that opened the app into one DeepLinkAction and publishes it through
 * deepLinkAction. View intents with data are parsed in a coroutine: the URI path is matched
 * against the DeepLinkPattern objects, path variables and query parameters are pulled out, and a
 * per-pattern parser picks the action. Other intents with data go to the browser, and intents
 * without data go to the splash screen. Parsers read login state and user id from SessionManager,
 * and some await the reservation repository or the conversation use case. Parsing a link can also
 * post Customer.io tracking, switch the active role to Host and tag the logger.
 */
package com.gardarel.android.deeplink

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.authentication.session.SessionManager
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.UserRole
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.vendor.customerio.CustomerIORepository
import com.gardarel.usecases.GetOrCreateConversationUseCase
import kotlinx.coroutines.launch

/**
 * The intent is read only during init and is not kept as a property.
 */
class DeepLinkPresenter(
    intent: Intent,
    val sessionManager: SessionManager,
    private val customerIORepository: CustomerIORepository,
    private val reservationRepository: ReservationRepository,
    private val logger: NeighborLogger,
    private val getOrCreateConversationUseCase: GetOrCreateConversationUseCase
) : ViewModel() {
    /**
     * Built by reflection over DeepLinkPattern's nested classes. A nested class that is not an
     * object gives a null objectInstance, so the cast would throw while the presenter is being
     * constructed. List order decides precedence, because detectDeepLink takes the first match.
     */
    private val supportedPathPatterns = DeepLinkPattern::class.nestedClasses.map { sealedClass -> sealedClass.objectInstance as DeepLinkPattern }

    /**
     * Set synchronously from init for non-view intents. For view intents it is set only once the
     * parseLink coroutine finishes.
     */
    val deepLinkAction = MutableLiveData<DeepLinkAction>()

    init {
        val action: String? = intent.action
        val data: Uri? = intent.data
        if (action == Intent.ACTION_VIEW && data != null) {
            // Returns at once. The action arrives later, so deepLinkAction has no value until the
            // coroutine sets it.
            parseLink(data)
        } else if (data != null) {
            // Non-view intents carrying data are handed over to the browser.
            deepLinkAction.value = getDefaultDeepLink(data)
        } else {
            deepLinkAction.value = DeepLinkAction.OpenSplashScreen
        }
    }

    private fun parseLink(appLinkUri: Uri) {
        // viewModelScope runs on the main thread, so assigning value below is allowed. If the
        // ViewModel is cleared while a parser is suspended, no action is ever published.
        viewModelScope.launch {
            val defaultDeepLink = detectDeepLink(appLinkUri)

            // A parser can also fall back to OpenInBrowser, for example when the user is logged
            // out, so tracking is skipped in those cases as well as for unmatched URIs.
            if (defaultDeepLink is DeepLinkAction.OpenInBrowser) {
                // Redirects aren't counted as deep links
            } else {
                // Check for Customer.io query parameters
                val queryParams = extractQueryParams(appLinkUri)
                checkForCustomerIOQueryParam(queryParams)
            }

            if (defaultDeepLink is DeepLinkAction.OpenListingsTab) {
                // Runs before the action is published, so whoever handles OpenListingsTab already
                // sees the Host role.
                sessionManager.setActiveRole(UserRole.Host)
            }
            if (defaultDeepLink is DeepLinkAction.OpenInBrowser) {
                // if there's no supported Pattern, no deeplink was found. No need to log a deeplink.
            } else {
                logger.setSourceComponent("deepLink")
            }
            deepLinkAction.value = defaultDeepLink
        }
    }

    private fun getDefaultDeepLink(uri: Uri): DeepLinkAction = DeepLinkAction.OpenInBrowser(uri)

    /**
     * A pattern is used only if its path matches and every requiredQueryParamKeys entry is
     * present. Otherwise the URI goes to the browser, even when the path alone matched.
     */
    private suspend fun detectDeepLink(appLinkUri: Uri): DeepLinkAction {
        val patternMatch = supportedPathPatterns.find { isMatchingUrl(it.expectedPathPattern, appLinkUri) }
        // Non-null whenever patternMatch is non-null, because extractPathVariables repeats the
        // same isMatchingUrl check.
        val pathVars = patternMatch?.let { extractPathVariables(it.expectedPathPattern, appLinkUri) }
        val queryParams = extractQueryParams(appLinkUri)

        return if (patternMatch != null && pathVars != null && queryParams.keys.containsAll(patternMatch.requiredQueryParamKeys)) {
            // There is no else branch, so every new DeepLinkPattern object needs a branch here.
            when (patternMatch) {
                DeepLinkPattern.RootLinkPattern -> parseForRootLinkPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.PaymentDashBoardPattern -> parseForPaymentDashboardPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.PaymentDashBoardPattern2 -> parseForPaymentDashboardPattern2(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.PaymentDashBoardPattern3 -> parseForPaymentDashboardPattern3(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.DraftLinkPattern -> parseForDraftPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.ConversationPattern -> parseForConversationPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.ReservationAndRentalPattern -> parseForRentalOrReservationPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.AllDraftsPattern -> parseForAllDraftsPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.InboxTabPattern -> parseForInboxTabPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.ReferralInvitePattern -> parseForReferralInvitePattern(appLinkUri, pathVars, queryParams)
                // Both patterns lead to the same listing-creation action.
                DeepLinkPattern.StartLCFPattern, DeepLinkPattern.StartLCFIntroPattern -> parseForStartLCFPattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.PublicProfileLinkPattern -> parseForPublicProfilePattern(appLinkUri, pathVars, queryParams)
                DeepLinkPattern.AllListingsPattern -> parseForAllListingsPattern(appLinkUri, pathVars, queryParams)
            }
        } else getDefaultDeepLink(appLinkUri)
    }

    /**
     * Keys include the braces, e.g. "{userId}". A missing key throws NoSuchElementException, which
     * is not caught inside the parseLink coroutine.
     */
    private fun findPathVariable(pathVariables: Map<String, String>, variableKey: String): String {
        return pathVariables[variableKey]
            ?: throw NoSuchElementException("value for $variableKey is missing. Make sure expectedPathPattern contains this key in the path")
    }

    private fun parseForPublicProfilePattern(
        uri: Uri,
        pathVariables: Map<String, String>,
        queryParams: Map<String, String>
    ): DeepLinkAction {
        // A non-numeric id such as "abc" falls back to the browser, not the splash screen.
        val userId = findPathVariable(pathVariables, "{userId}").toIntOrNull() ?: return getDefaultDeepLink(uri)
        return DeepLinkAction.OpenPublicProfileScreen(userId = userId)
    }

    private fun parseForRootLinkPattern(
        uri: Uri,
        pathVariables: Map<String, String>,
        queryParams: Map<String, String>
    ): DeepLinkAction {
        val verificationCode = queryParams["code"]
        val authDisplay = queryParams["auth_display"]
        val resetCode = queryParams["reset_code"]

        // The verification code wins. For ?code=1&auth_display=ForgotPasswordCode&reset_code=2 the
        // result is the email verification screen with "1".
        return when {
            verificationCode != null -> {
                DeepLinkAction.OpenEmailVerificationScreen(code = verificationCode)
            }
            authDisplay == "ForgotPasswordCode" && resetCode != null -> {
                DeepLinkAction.OpenPasswordResetScreen(code = resetCode)
            }
            else -> getDefaultDeepLink(uri)
        }
    }

    private fun parseForPaymentDashboardPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        // Logged-out users get the browser. Logged-in users without both code and state get the
        // plain earnings screen.
        return if (sessionManager.isLoggedIn()) {
            val code = queryParams["code"]
            val state = queryParams["state"]
            if (code == null || state == null) {
                DeepLinkAction.OpenEarningsScreen
            } else {
                DeepLinkAction.OpenEarningsToConnectBankAccount(code, state)
            }
        } else {
            DeepLinkAction.OpenInBrowser(uri)
        }
    }

    private fun parseForPaymentDashboardPattern3(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        return if (sessionManager.isLoggedIn()) {
            val code = queryParams["code"]
            val state = queryParams["state"]
            if (code == null || state == null) {
                DeepLinkAction.OpenEarningsScreen
            } else {
                DeepLinkAction.OpenEarningsToConnectBankAccount(code, state)
            }
        } else {
            DeepLinkAction.OpenInBrowser(uri)
        }
    }

    /**
     * Unlike the other two payment patterns, a missing code or state here also falls back to the
     * browser.
     */
    private fun parseForPaymentDashboardPattern2(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        return if (sessionManager.isLoggedIn()) {
            val code = queryParams["code"]
            val state = queryParams["state"]
            if (code != null && state != null) {
                DeepLinkAction.OpenEarningsToConnectBankAccount(code, state)
            } else {
                DeepLinkAction.OpenInBrowser(uri)
            }
        } else {
            DeepLinkAction.OpenInBrowser(uri)
        }
    }

    private fun checkForCustomerIOQueryParam(queryParams: Map<String, String>) {
        if (queryParams.containsKey("customer_io_link_id")) {
            val customerLinkId = queryParams["customer_io_link_id"]
            // Runs in its own coroutine and is not awaited, so navigation never waits on tracking.
            // A NetworkError is only logged.
            viewModelScope.launch {
                val response = customerLinkId?.let { customerIORepository.postTracking(it) }
                if (response is NetworkError) {
                    logger.logError("Error tracking customerLinkId: $customerLinkId. Exception: ${(response).message}")
                }
            }
        }
    }

    private fun parseForDraftPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        return if (sessionManager.isLoggedIn()) {
            // An unparsable listing id leads to the splash screen. If the pattern lacks
            // {listingId}, findPathVariable throws instead.
            val listingId = findPathVariable(pathVariables, "{listingId}").toIntOrNull()
            if (listingId == null) {
                DeepLinkAction.OpenSplashScreen
            } else {
                DeepLinkAction.ContinueListingDraft(listingId)
            }
        } else {
            DeepLinkAction.OpenSplashScreen
        }
    }

    private suspend fun parseForConversationPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        val myUserId = pathVariables["{myUserId}"]?.toIntOrNull()
        val otherUserId = pathVariables["{otherUserId}"]?.toIntOrNull()
        val noAction = DeepLinkAction.OpenInBrowser(uri) // No-op, just open URL in browser
        // There is no explicit login check. The link is honoured only when the path's user id
        // equals sessionManager.userId().
        if (myUserId == null || myUserId != sessionManager.userId()) return noAction
        // A link to a conversation with oneself is rejected. For example, myUserId 5 and
        // otherUserId 5 give the browser.
        if (myUserId == otherUserId) return noAction
        if (otherUserId == null) return noAction
        // Suspends on the use case. A null data result falls back to the browser.
        val conversation = getOrCreateConversationUseCase.messageUser(otherUserId).data
        return if (conversation != null) {
            DeepLinkAction.OpenChatScreen(conversation)
        } else {
            noAction
        }
    }

    private suspend fun parseForRentalOrReservationPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        val myUserId = pathVariables["{myUserId}"]?.toIntOrNull()
        val listingId = pathVariables["{listingId}"]?.toIntOrNull()

        // Every failed check here ends on the splash screen, not the browser.
        if (!sessionManager.isLoggedIn()) {
            return DeepLinkAction.OpenSplashScreen
        }

        if (myUserId == null || sessionManager.userId() != myUserId) {
            return DeepLinkAction.OpenSplashScreen
        }

        if (listingId == null) {
            return DeepLinkAction.OpenSplashScreen
        }

        // The listingId path value is what is passed to getReservation.
        val reservation = reservationRepository.getReservation(listingId).data

        when {
            reservation == null -> return DeepLinkAction.OpenSplashScreen
            // Matching user ids open the rental detail screen; any other reservation opens the
            // reservation detail screen.
            reservation.userId == sessionManager.userId() -> return DeepLinkAction.OpenRentalDetailScreen(reservation)
            else -> return DeepLinkAction.OpenReservationDetailScreen(reservation)
        }
    }

    /**
     * This parser and the next three only gate on login: logged in gives the target screen, logged
     * out gives the splash screen.
     */
    private fun parseForAllDraftsPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        return if (sessionManager.isLoggedIn()) {
            DeepLinkAction.OpenListingsTab
        } else {
            DeepLinkAction.OpenSplashScreen
        }
    }

    private fun parseForInboxTabPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        return if (sessionManager.isLoggedIn()) {
            DeepLinkAction.OpenInboxTab
        } else {
            DeepLinkAction.OpenSplashScreen
        }
    }

    private fun parseForReferralInvitePattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        return if (sessionManager.isLoggedIn()) {
            DeepLinkAction.OpenReferralPage
        } else {
            DeepLinkAction.OpenSplashScreen
        }
    }

    private fun parseForStartLCFPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        return if (sessionManager.isLoggedIn()) {
            DeepLinkAction.StartListingCreationFlow
        } else {
            DeepLinkAction.OpenSplashScreen
        }
    }

    private fun parseForAllListingsPattern(uri: Uri, pathVariables: Map<String, String>, queryParams: Map<String, String>): DeepLinkAction {
        val userIdFromPath = pathVariables["{myUserId}"]?.toIntOrNull()
        if (sessionManager.isLoggedIn()) {
            // For example, ?approve=42 with a path user id equal to the session user returns the
            // approve action for 42. A non-numeric value or a different user falls through to the
            // listings tab.
            queryParams["approve"]?.toIntOrNull()
                ?.takeIf {
                    sessionManager.userId() == userIdFromPath
                }?.let {
                    // This return leaves the whole function from inside the let lambda.
                    return DeepLinkAction.OpenReservationDetailScreenAndApprove(it)
                }
            return DeepLinkAction.OpenListingsTab
        } else {
            return DeepLinkAction.OpenSplashScreen
        }
    }

    /**
     * Uses Android's Uri decoding. getQueryParameter returns only the first value, so for ?a=1&a=2
     * the map holds a=1.
     */
    fun extractQueryParams(appLinkUri: Uri): Map<String, String> {
        val queryParams = HashMap<String, String>()
        appLinkUri.queryParameterNames.forEach { paramName ->
            appLinkUri.getQueryParameter(paramName)?.let { value ->
                queryParams[paramName] = value
            }
        }
        return queryParams
    }

    /**
     * Placeholder segments become map entries keyed with their braces. Pattern "/users/{userId}"
     * on path /users/17 gives {"{userId}": "17"}. Literal segments add nothing.
     */
    fun extractPathVariables(expectedPathPattern: String, uri: Uri): Map<String, String>? {
        val actualSegments = uri.pathSegments
        val pathVars = HashMap<String, String>()
        val expectedSegments = expectedPathPattern.removePrefix("/").split("/")
        // null means no match. detectDeepLink treats that as no pattern.
        return if (isMatchingUrl(expectedPathPattern, uri)) {
            expectedSegments.zip(actualSegments).forEach { (expectedSegment, actualSegment) ->
                if (expectedSegment.startsWith("{") && expectedSegment.endsWith("}")) {
                    val key = expectedSegment
                    pathVars[key] = actualSegment
                }
            }
            pathVars
        } else null
    }

    /**
     * Compares only the path; scheme, host and query are ignored. Blank pattern segments are
     * dropped, and Android's pathSegments drops empty ones, so "/inbox" matches both /inbox and
     * /inbox/.
     */
    fun isMatchingUrl(expectedPathPattern: String, uri: Uri): Boolean {
        val actualSegments = uri.pathSegments
        val expectedSegments = expectedPathPattern
            .removePrefix("/")
            .split("/")
            .filter { it.isNotBlank() }
        // Counts must be equal, so a placeholder matches exactly one segment and extra trailing
        // segments fail the match.
        if (actualSegments.size != expectedSegments.size) return false
        expectedSegments.zip(actualSegments).forEach { (expectedSegment, actualSegment) ->
            if (expectedSegment != actualSegment && !(expectedSegment.startsWith("{") && expectedSegment.endsWith("}"))) {
                return false
            }
        }
        return true
    }
}
