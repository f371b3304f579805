/*
 * Holds the state of a reporting screen for one conversation. The user picks a reason key from a
 * fixed list, which enables the report button, and clicking it sends that key with conversationId
 * through ChatRepository. Progress and result go out through reportResource, first as Loading and
 * then as whatever the repository returns.
 */
package com.gardarel.chat.lordelin

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.utils.ui.list.SelectionOptionData
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class LordeLinPresenter(
    val chatRepository: ChatRepository,
    val conversationId: Int,
    val resources: Resources,
    val logger: NeighborLogger
): ViewModel() {

    private data class Reason(
        val key: String,
        val readableText: String
    )

    /**
     * The key is what gets sent to the repository, while readableText is only the label each
     * option shows.
     */
    private val reasonsList = listOf(
        Reason(
            key = "harassment",
            readableText = "Harassment"
        ),
        Reason(
            key = "inappropriate_content",
            readableText = "Inappropriate content"
        ),
        Reason(
            key = "disintermediation",
            readableText = "Requesting payment off platform"
        ),
        Reason(
            key = "service_promotion",
            readableText = "Promoting another service"
        ),
        Reason(
            key = "other",
            readableText = "Other"
        ),
    )

    val selectedReason = MutableLiveData<String>()

    val reportResource = MutableLiveData<Resource<ResponseBody>>()

    /**
     * Starts false so the button stays disabled until a choice is made, and any later non-null
     * selection enables it.
     */
    val enableReportButton = MediatorLiveData<Boolean>().apply {
        value = false

        addSource(selectedReason) { reason ->
            value = reason != null
        }
    }

    fun getAllOptionItems(): List<SelectionOptionData<String>> {
        return reasonsList.map {
            SelectionOptionData(
                it.key,
                it.readableText
            )
        }
    }

    fun onReasonSelected(selectedItem: String) {
        selectedReason.value = selectedItem
    }

    fun onReportClicked() {

        // Does nothing when no reason has been selected yet, so an early click sends no request.
        selectedReason.value?.let { reason ->
            submitReport(reason)
        }
    }

    private fun submitReport(reason: String) {

        // This is set synchronously before the coroutine starts, so observers see Loading before
        // the request is even made.
        reportResource.value = Loading()

        viewModelScope.launch {

            reportResource.value = chatRepository.lordeLinUser(
                conversationId,
                reason
            )
        }
    }
}
