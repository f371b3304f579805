/*
 * Derives screen state from one user LiveData: each user value starts a row load, picks the
 * next-button label and marks the user as loaded.
 */
package com.gardarel.listings.questionnaire.verification

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import livedata.SingleLiveEvent
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.User
import questionnaire.verification.ScreenItemsLoader
import kotlinx.coroutines.launch

class VerificationViewModel(resources: Resources, val logger: Logger) :
    QuestionnaireViewModel(LQScreen.ProfileVerificationScreen) {

  data class PreFilledInfo(val firstName: String, val lastName: String, val phone: String?)

  val userLiveData = MutableLiveData<User>()
  /**
   * Same object as userLiveData, so a value set on either feeds all three mediators.
   */
  val user: MutableLiveData<User> = userLiveData
  val preFilledInfoEvent = SingleLiveEvent<PreFilledInfo>()
  val hostProfileRows = MediatorLiveData<List<VerificationRow>>()
  val nextButtonText = MediatorLiveData<Int>()
  val userLoaded = MediatorLiveData<Boolean>()

  init {
    hostProfileRows.addSource(user) {
      // The lambda sets no value itself; the loader runs in viewModelScope, so it is cancelled
      // when the view model is cleared.
      viewModelScope.launch { ScreenItemsLoader(this@VerificationViewModel).load() }
    }

    nextButtonText.addSource(user) { user ->
      nextButtonText.value = if (user.isFullyVerified) R.string.next else R.string.verify
    }

    // Stays null until the first user arrives, then true; never reset here.
    userLoaded.addSource(user) { userLoaded.value = true }
  }
}
