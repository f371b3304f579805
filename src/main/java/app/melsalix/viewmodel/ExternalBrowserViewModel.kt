/*
 * Builds, once and on first read, the URL for an embedded page from a raw URL and session values,
 * and declares the events an observer of `events` can receive.
 */
package app.melsalix.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.review.UserPreferences
import okhttp3.HttpUrl.Companion.toHttpUrl
import livedata.SingleLiveEvent

class ExternalBrowserViewModel(
    res: Resources,
    private val session: UserPreferences,
    private val rawUrl: String
) : ViewModel() {
    val events = SingleLiveEvent<ExternalBrowserEvent>()

    val externalUrl by lazy {
        // An unparsable URL yields null
        val parsed = try {
            rawUrl.toHttpUrl()
        } catch (ex: IllegalArgumentException) {
            null
        }
        // `let` runs even when parsing failed, so each step uses `?.` and the result is then null.
        // Otherwise three parameters are appended after any existing query, with an empty
        // accessToken when the session has none.
        parsed?.newBuilder().let { url ->
            url?.addQueryParameter("embedded", "android")
            url?.addQueryParameter("accessToken", session.getAccessToken() ?: "")
            url?.addQueryParameter("userId", session.getUserId().toString())
            url?.toString()
        }
    }

    sealed class ExternalBrowserEvent {
        object CloseEvent : ExternalBrowserEvent()
        data class OpenExternalBrowser(val url: String) : ExternalBrowserEvent()
    }
}
