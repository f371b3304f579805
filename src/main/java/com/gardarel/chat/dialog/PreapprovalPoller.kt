/*
 * Runs one preapproval request for a listing and an offer and updates the presenter's dialog and
 * progress state around it. invoke suspends, so it must be called from a coroutine. It first
 * clears any open dialog and shows the progress indicator, and every path then hides the indicator
 * again.
 */
package com.gardarel.chat.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.review.ErrorResource
import app.review.Success

class PreapprovalPoller(
  private val dialogStateLoader: DialogStateLoader,
  private val listingId: Int,
  private val offerId: Int,
) {

  suspend operator fun invoke() {
    dialogStateLoader.presenter.dialogState.value = DialogState.NoneDialog
    dialogStateLoader.presenter.showProgressDialog(listingId = listingId, shouldShow = true)
    when (
      val result =
        dialogStateLoader.listingRepository.createPreapproval(
          spotId = listingId,
          guestId = offerId,
        )
    ) {
      is Success -> {
        // Lowercasing lets "ACTIVE" or "Active" match. Any other status falls through to the final
        // hide of the progress indicator.
        when (result.data.status.lowercase()) {
          "active" ->
            with(dialogStateLoader) {
              // The flag skips a single chat reload and is then reset, so the next call reloads
              // again. loadChat is launched separately and is not awaited.
              if (presenter.nextCallSkipsPollingSpinner) {
                presenter.nextCallSkipsPollingSpinner = false
              } else {
                presenter.viewModelScope.launch { presenter.loadChat() }
              }
              // The success flag and the hiding of the progress indicator wait one second. The
              // early return then skips the shared hide at the end.
              delay(1000)

              presenter.paymentOfferSuccessNotify.value = true
              presenter.showProgressDialog(listingId = listingId, shouldShow = false)
              return
            }
        }
      }
      is ErrorResource -> dialogStateLoader.presenter.messageEvent.value = result.message
      else -> Unit
    }
    dialogStateLoader.presenter.showProgressDialog(listingId, shouldShow = false)
  }
}
