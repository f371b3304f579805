/*
 * Holds the report screen's state: a fixed list of reasons, the chosen reason, whether submitting
 * is allowed, and the latest submission result, which SubmitReportClickListener writes before and
 * after the request.
 */
package app.lordelin.ui

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import okhttp3.ResponseBody
import app.review.Resource
import com.gardarel.repositories.network.chat.ChatRepository

class ReportViewModel(
    val repository: ChatRepository,
    val chatId: Int,
    resources: Resources,
    val logger: Logger
) : ViewModel() {

    // Reason labels are fixed text; resources is not read
    val reasons = listOf(
        Reason("harassment", "Harassment"),
        Reason("inappropriate_content", "Inappropriate content"),
        Reason("disintermediation", "Requesting payment off platform"),
        Reason("service_promotion", "Promoting another service"),
        Reason("other", "Other")
    )

    val selectedReason = MutableLiveData<String>()
    val submitState = MutableLiveData<Resource<ResponseBody>>()
    /**
     * Starts false and turns true once selectedReason gets a non-null value; the source is only
     * followed while canSubmit itself has an active observer.
     */
    val canSubmit = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(selectedReason) {
            value = it != null
        }
    }

    data class Reason(
        val key: String,
        val readableText: String
    )
}
