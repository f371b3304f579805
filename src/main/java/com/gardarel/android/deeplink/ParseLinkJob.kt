/*
 * Resolves an incoming link into a DeepLinkAction and posts it to the view model, switching
 * account type and recording analytics along the way. run first calls deepLinkAction, which hands
 * links from other hosts to resolveUnknownLink, matches links on the app's host against
 * shortLinkPatterns, and otherwise falls back to opening the link in a browser. run then sends
 * actions that need an active session to login, and replaces a browser action with the splash
 * screen for host accounts.
 */
package com.gardarel.android.deeplink

import account.AccountType
import android.net.Uri
import androidx.core.net.toUri
import com.gardarel.android.deeplink.ShortLinkPattern.ShortenGeneric
import com.gardarel.android.deeplink.ShortLinkPattern.ShortenListing

internal class ParseLinkJob(
    private val viewModel: DeepLinkViewModel,
    private val uri: Uri,
) {
    suspend fun run() {
        val action = deepLinkAction()

        if (action is DeepLinkAction.OpenListingsTab || action is DeepLinkAction.OpenTopHostSubtab) {
            viewModel.sessionManager.setAccountType(AccountType.Host)
        }

        if (action is DeepLinkAction.OpenRentalsTab) {
            viewModel.sessionManager.setAccountType(AccountType.Renter)
        }

        if (action !is DeepLinkAction.OpenInBrowser) {
            viewModel.analytics.track("deepLink")
        }

        // Without an active session, the original uri is posted with the login action in place of
        // the resolved action.
        if (action.activeSessionRequired && !viewModel.sessionManager.checkActiveSession()) {
            viewModel.postAction(DeepLinkAction.OpenLoginProviderAndContinueDeeplink(uri))
        } else {
            val isHostAccountType = viewModel.accountMgmt?.isHostAccountType == true
            // Host accounts get the splash screen instead of a browser hand-off.
            if (isHostAccountType && action is DeepLinkAction.OpenInBrowser) {
                viewModel.postAction(DeepLinkAction.OpenSplashScreen)
            } else {
                viewModel.postAction(action)
            }
        }
    }

    @Suppress("ReturnCount")
    private suspend fun deepLinkAction(): DeepLinkAction {
        // Only links on the app's own host are treated as short links.
        val baseUrlHost = viewModel.appConfig.baseUrl().toUri().host
        if (uri.host != baseUrlHost) {
            return viewModel.resolveUnknownLink(uri)
        }

        // The first pattern whose path matches wins, so list order decides between overlapping
        // patterns.
        val shortLinkPattern = viewModel.shortLinkPatterns.find { viewModel.matchesPath(uri, it.expectedPathPattern) }
        val pathParams = shortLinkPattern?.let { viewModel.extractPathParams(uri, it.expectedPathPattern) }
        val queryParams = viewModel.extractQueryParams(uri)

        // A pattern is used only when its path params were extracted and every required query key
        // is present; otherwise the browser fallback applies.
        if (shortLinkPattern != null && pathParams != null && shortLinkPattern.requiredQueryParamKeys.all { it in queryParams }) {
            when (shortLinkPattern) {
                ShortenListing -> {
                    // A missing or non-numeric listing id does not return here and falls through
                    // to the browser fallback.
                    pathParams["{listingId}"]?.toIntOrNull()?.let {
                        DeepLinkAction.OpenLocationDetailPage(it)
                    }?.let {
                        return it
                    }
                }

                ShortenGeneric -> return viewModel.resolveGenericShortLink(uri, pathParams)
            }
        }

        return DeepLinkAction.OpenInBrowser(uri)
    }
}
