package com.gardarel.chat.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.network.NetworkMessage
import kotlinx.coroutines.launch

/**
 * Listing loads and message resends of the chat screen. It is built while the view model is still
 * being constructed, so it reads the view model's members only when an action runs.
 */
internal class ChatDialogListingActions(private val viewModel: ChatDialogViewModel) {

    /** The resend prompt being shown; null when none is. */
    val resendModal = MutableLiveData<ResendModal?>()

    data class ResendModal(
        val message: NetworkMessage,
        val position: Int,
        val onDismiss: () -> Unit,
        val onResendClicked: () -> Unit
    )

    /**
     * Fetches the listing and shows it. A failed fetch leaves listingToShow unchanged.
     */
    fun loadListing(listingId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.listingRepository.getListing(listingId, false).data?.let {
                viewModel.listingToShow.value = it
            }
        }
    }

    fun showResendModal(message: NetworkMessage, position: Int) {
        resendModal.value = ResendModal(
            message,
            position,
            onDismiss = { resendModal.value = null },
            onResendClicked = {
                resendModal.value = null
                viewModel.viewModelScope.launch {
                    viewModel.chatRepository.postMessage(message.conversationId, message.content, message.userId)
                }
            }
        )
    }
}
