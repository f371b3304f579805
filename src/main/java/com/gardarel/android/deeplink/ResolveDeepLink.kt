/*
 * Maps an incoming Uri to one DeepLinkAction, stores a user role for some actions, logs an
 * analytics event for recognised links and posts the result to actionLiveData. Links on the base
 * host are matched against short-link patterns; links on any other host go to resolveAction.
 */
package com.gardarel.android.deeplink

import android.net.Uri
import app.analytics.AnalyticsEvent
import app.analytics.EventCategories
import com.gardarel.models.UserRole

suspend fun DeepLinkViewModel.resolveDeepLink(uri: Uri) {
    val action = if (uri.host == Uri.parse(featureFlags.baseUrl()).host) {
        // The first pattern whose path matches wins, so the order of shortLinkPatterns decides
        // overlaps.
        val matchedPattern = shortLinkPatterns.firstOrNull { DeepLinkViewModel.matchesPath(uri, it.expectedPathPattern) }

        val pathParams = matchedPattern?.let { DeepLinkViewModel.matchParams(uri, it.expectedPathPattern) }
        val queryParams = DeepLinkViewModel.extractQueryParams(uri)

        // A match also needs every requiredQueryParamKeys entry present; otherwise the link falls
        // back to OpenInBrowser.
        if (matchedPattern != null &&
            pathParams != null &&
            matchedPattern.requiredQueryParamKeys.all { queryParams.containsKey(it) }
        ) {
            when (matchedPattern) {
                ShortLinkPattern.ShortenGeneric -> resolveShortLink(uri, pathParams)
                ShortLinkPattern.ShortenListing -> {
                    // Keys keep their braces; a path value "42" gives 42, while "abc" gives null
                    // and the browser fallback.
                    val listingId = pathParams["{listingId}"]?.toIntOrNull()
                    if (listingId != null) {
                        DeepLinkAction.OpenListingsDetailPage(listingId)
                    } else {
                        DeepLinkAction.OpenInBrowser(uri)
                    }
                }
            }
        } else {
            DeepLinkAction.OpenInBrowser(uri)
        }
    } else {
        resolveAction(uri)
    }

    // set user preference based on deeplink scheme
    when (action) {
        is DeepLinkAction.OpenListingsTab,
        is DeepLinkAction.OpenTopHostSubtab -> {
            userSession.setPreferences(UserRole.Host)
        }
        is DeepLinkAction.OpenRentalsTab -> {
            userSession.setPreferences(UserRole.Renter)
        }
        else -> {
            // ignore and don't change user preference
        }
    }

    // send deep link recognized analytics event
    if (action !is DeepLinkAction.OpenInBrowser) {
        analytics.trackEvent(AnalyticsEvent(EventCategories.Complete, "deep link"))
    }

    // Session-bound actions are posted only when loadIsSuperhost is true; otherwise the original
    // uri is wrapped in OpenLoginProviderAndContinueDeeplink.
    if (!action.activeSessionRequired) {
        actionLiveData.postValue(action)
    } else if (userSession.loadIsSuperhost()) {
        actionLiveData.postValue(action)
    } else {
        actionLiveData.postValue(DeepLinkAction.OpenLoginProviderAndContinueDeeplink(uri = uri))
    }
}
