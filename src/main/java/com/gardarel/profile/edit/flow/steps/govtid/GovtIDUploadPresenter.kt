/*
 * Presenter for the government ID step. On creation it hides the next button, starts loading draft
 * listing ids in the background and shows an initial screen. That screen's action emits
 * `initiateInquiry` with the cached user. A successful inquiry response logs a first-publish event
 * for one draft and clears the draft caches. It then refreshes the user, swaps in the success
 * screen, shows the next button and signals the next screen.
 */
package com.gardarel.profile.edit.flow.steps.govtid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.CompleteEvent
import com.gardarel.models.AppConfig
import com.gardarel.models.User
import com.gardarel.profile.edit.flow.steps.FlowStepPresenter
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import com.jalrador.sdk.inquiry.Inquiry

import javax.inject.Inject

import kotlinx.coroutines.launch

class GovtIDUploadPresenter @Inject constructor(
  val appConfig: AppConfig,
  val userRepository: UserRepository,
  val listingRepository: ListingRepository,
  val logger: NeighborLogger
) : FlowStepPresenter() {

  /**
   * Always holds exactly one screen item.
   */
  private val _items = MutableLiveData<List<IdentityVerificationItem>>()
  val items: LiveData<List<IdentityVerificationItem>> = _items

  /**
   * Empty until the draft fetch finishes; cleared once used.
   */
  var draftIds: Set<Int> = emptySet()
  private var verificationSuccessful: Boolean = false

  val initiateInquiry = LiveEvent<User>()

  init {
    // the next button stays hidden until verification succeeds
    _canShowNextButton.value = false
    readDraftListingsBeforeVerification()
    refresh()
  }

  private fun readDraftListingsBeforeVerification() {
    viewModelScope.launch {
      val response = listingRepository.getMyDrafts(true)
      // Drafts without an id are dropped, and a null response body gives an empty set.
      draftIds = response.data?.mapNotNull {
        it.id?.toInt()
      }?.toSet() ?: emptySet()
    }
  }

  private fun refresh() {
    // `postValue` delivers the list asynchronously, so observers see it after the current call
    // returns.
    _items.postValue(
      when {
        verificationSuccessful -> listOf(IdentityVerificationItem.VerificationSuccessScreen)
        else -> listOf(IdentityVerificationItem.InitialScreen {
          // Without a cached user the button does nothing.
          userRepository.currentUser.value?.data?.let {
            initiateInquiry.value = it
          }
        })
      }
    )
  }

  fun onPersonaResponseReceived(response: Inquiry.Response) {
    // Other response types are ignored, and the next button stays hidden.
    if (response is Inquiry.Response.Success) {
      trackListingPublishedIfNeeded()
      viewModelScope.launch {
        // Launched without waiting, so the success screen appears before the user refresh
        // completes.
        userRepository.updateCurrentUser(true)
      }
      verificationSuccessful = true
      _canShowNextButton.value = true
      refresh()
      // Posted, so it arrives after the synchronous `canShowNextButton` change.
      _goToNextScreen.postValue(true)
    }
  }

  private fun trackListingPublishedIfNeeded() {
    // Only the first draft id is checked for a first publish.
    draftIds.firstOrNull()?.let {
      viewModelScope.launch {
        val response = listingRepository.getHostEltv(it)
        if (response is Success && response.data.firstPublish) {
          logger.logFirebaseOnlyEvent(CompleteEvent.CompleteFirstListingPublish(response.data.hostEltv))
        }
      }
    }
    // Caches are cleared for every draft, and the emptied set makes a repeated success skip
    // tracking.
    draftIds.forEach {
      listingRepository.clearListingCache(it)
    }
    draftIds = emptySet()
  }
}
