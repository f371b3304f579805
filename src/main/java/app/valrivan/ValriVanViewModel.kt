/*
 * Holds the one-shot review events and builds the embedded page URL from a raw address plus stored
 * user data. The URL is built only once, on first read, by appending embedded, accessToken and
 * userId query parameters.
 */
package app.valrivan

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import app.review.UserPreferences
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class ValriVanViewModel(
    resources: Resources,
    private val store: UserPreferences,
    private val rawUrl: String
) : ViewModel() {

    sealed class ReviewEvent {
        data class OpenExternalBrowser(val url: String) : ReviewEvent()
        object Submitted : ReviewEvent()
        object Close : ReviewEvent()
    }

    val events = SingleLiveEvent<ReviewEvent>()

    val embeddedUrl: String? by lazy {
        // The result is null when rawUrl does not parse as an HTTP or HTTPS URL.
        rawUrl.toHttpUrlOrNull()?.newBuilder()?.apply {
            addQueryParameter("embedded", "android")
            addQueryParameter("accessToken", store.getAccessToken() ?: "")
            addQueryParameter("userId", store.getUserId().toString())
        }?.toString()
    }
}
