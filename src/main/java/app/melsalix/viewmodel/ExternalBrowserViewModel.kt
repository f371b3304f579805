package app.melsalix.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.review.UserPreferences
import k90.x_2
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
            x_2.a_2().apply { e(null, rawUrl) }.b()
        } catch (ex: IllegalArgumentException) {
            null
        }
        parsed?.f().let { url ->
            url?.f("embedded", "android")
            url?.f("accessToken", session.accessToken ?: "")
            url?.f("userId", session.userId.toString())
            url?.toString()
        }
    }

    sealed class ExternalBrowserEvent {
        object CloseEvent : ExternalBrowserEvent()
        data class OpenExternalBrowser(val url: String) : ExternalBrowserEvent()
    }
}
