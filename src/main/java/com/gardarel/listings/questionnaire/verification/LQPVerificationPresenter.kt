/*
 * Holds the profile verification screen's state: the latest accepted user, the rows built from it,
 * the button label and one-shot events. User data enters only through onUserDataUpdated, and each
 * accepted user makes the mediators rebuild the rows and the label. onNextClicked either navigates
 * on or asks the view to start verification with prefilled details. onPersonaVerificationCompleted
 * signals completion and navigates on.
 */
package com.gardarel.listings.questionnaire.verification

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.User
import com.gardarel.utils.to10DigitPhone
import com.jalrador.sdk.inquiry.Inquiry
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQPVerificationPresenter @Inject constructor(val resources: Resources,
    val logger: NeighborLogger
) : ViewModel() {

  /**
   * One-shot event, set to the same section-screen directions by both onNextClicked and
   * onPersonaVerificationCompleted.
   */
  val navigationEvent = LiveEvent<NavDirections>()
  private val _localUserData = MutableLiveData<User>()

  val localUserData: LiveData<User> = _localUserData

  val initiatePersonaVerification = LiveEvent<PreFilledInfo>()

  /**
   * Rebuilt through refreshItems whenever localUserData emits, so rows change only when
   * onUserDataUpdated accepts a user.
   */
  val items = MediatorLiveData<List<LQPVerificationRowItem>>().apply {
    addSource(localUserData) {
      refreshItems()
    }
  }

  val notifyAllRequiredStepsForPublishCompleted = LiveEvent<Boolean>()

  val nextButtonTextRes = MediatorLiveData<Int>().apply {
    addSource(localUserData) {
      value = if (it.accountVerified()) R.string.next else R.string.verify
    }
  }
  val showFooter = MediatorLiveData<Boolean>().apply {
    addSource(localUserData) {
      // the footer is always shown on this screen
      value = true
    }
  }

  /**
   * Publishes the first user, and later only users whose email, phone or government ID flag
   * differs. For example, a new photo with unchanged flags leaves the rows as they were.
   */
  fun onUserDataUpdated(user: User) {
    if (localUserData.value == null || isModifiedProfileVerificationData(user)) {
      _localUserData.value = user
    }
  }

  private fun isModifiedProfileVerificationData(user: User): Boolean {
    val old = localUserData.value ?: return true
    return old.emailVerified() != user.emailVerified() ||
        old.phoneVerified != user.phoneVerified ||
        old.governmentIdVerified != user.governmentIdVerified
  }

  private fun refreshItems() {
    viewModelScope.launch {
      // Uses the value current when the coroutine runs; with no user, items keeps its previous
      // list.
      localUserData.value?.let { user ->
        items.value = prepareRows(user)
      }
    }
  }

  /**
   * Always three rows, in this order: cover image, page title, host profile.
   */
  private fun prepareRows(user: User): List<LQPVerificationRowItem> {
    val rows = mutableListOf<LQPVerificationRowItem>()

    rows.add(LQPVerificationRowItem.LQCoverImageRow(R.drawable.il_id_verification))
    rows.add(prepareTitleRow(user))
    rows.add(prepareHostProfileRow(user))

    return rows
  }

  private fun prepareTitleRow(user: User): LQPVerificationRowItem.LQPageTitle {
    // The verified texts need both the ID and the phone verified. An ID verified while the phone
    // is not still gets the default title and description.
    val titleRes = if (user.governmentIdVerified && user.phoneVerified) R.string.lq_profile_verification_title_verified else R.string.lq_profile_verification_title
    val descRes = if (user.governmentIdVerified && user.phoneVerified) R.string.lq_profile_verification_desc_verified else R.string.lq_profile_verification_desc
    return LQPVerificationRowItem.LQPageTitle(titleRes, descRes)
  }

  private fun prepareHostProfileRow(user: User): LQPVerificationRowItem.HostProfileRow =
  LQPVerificationRowItem.HostProfileRow(
      user.initials(),
      user.name(true),
      user.profilePhoto?.url,
      user.emailVerified(),
      user.phoneVerified,
      user.governmentIdVerified
  )




  fun onNextClicked() {
    val user = localUserData.value
    // A verified government ID moves on. Otherwise the view is asked to start verification, and
    // nothing happens when there is no user yet.
    if (isValidForm()) {
      logger.setSourceComponent("next")
      navigationEvent.value = LQPVerificationFragmentDirections.actionLQPVerificationFragmentToLQSectionFragment()
    } else {
      if (user != null) {
        // Phone stays null when the user has none; otherwise it goes through to10DigitPhone.
        initiatePersonaVerification.value = PreFilledInfo(user.firstName, user.lastName, user.phoneNumber?.to10DigitPhone())
      }
    }
  }

  private fun isValidForm(): Boolean {
    val lu: User = localUserData.value ?: return false
    return lu.governmentIdVerified
  }

  data class PreFilledInfo(val firstName: String, val lastName: String, val phone: String?)

  fun onPersonaVerificationCompleted(response: Inquiry.Response.Success) {
    /**
     * Completion is signalled before navigating, and the source is logged as autoAdvance rather
     * than next.
     */
    notifyAllRequiredStepsForPublishCompleted.value = true
    logger.setSourceComponent("autoAdvance")
    navigationEvent.value = LQPVerificationFragmentDirections.actionLQPVerificationFragmentToLQSectionFragment()
  }
}
