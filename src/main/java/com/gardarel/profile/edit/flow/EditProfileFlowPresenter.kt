/*
 * Runs a multi-step profile edit flow. `initialize` runs once. It picks the step list and title
 * for the chosen flow and shows the first step, or fires `finish` when there are no steps. Next
 * and back clicks then move `currentStep` through the list by index and fire `finish` at either
 * end. The next button label follows `currentStep` and reads "done" on the last step. `initialize`
 * must run before any click handler, since `steps` and `activeFlow` are lateinit.
 */
package com.gardarel.profile.edit.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent
import com.gardarel.profile.R
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter.FlowStep.ChangePasswordStep
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter.FlowStep.CodeVerificationStep
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter.FlowStep.GovtIDUploadStep
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter.FlowStep.InitialLoading
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter.FlowStep.PhoneEntryStep
import com.gardarel.repositories.network.user.UserRepository

import javax.inject.Inject

class EditProfileFlowPresenter @Inject constructor(
  val userRepository: UserRepository
) : ViewModel() {

  /**
   * Assigned only inside `initialize`; reading it earlier throws.
   */
  lateinit var activeFlow: ProfileUpdateFlow
  /**
   * Makes `initialize` one-shot, so later calls with a different flow are ignored.
   */
  var initialized: Boolean = false
  lateinit var steps: List<FlowStep>

  /**
   * Starts at `InitialLoading`, which belongs to no step list.
   */
  private val _currentStep = MutableLiveData<FlowStep>(InitialLoading)
  var currentStep: LiveData<FlowStep> = _currentStep

  private val _titleRes = MutableLiveData<Int>()
  var titleRes: LiveData<Int> = _titleRes

  private val _nextButtonTextRes = MediatorLiveData<Int>()
  val nextButtonTextRes: LiveData<Int> = _nextButtonTextRes

  val finish = LiveEvent<Boolean>()

  init {
    // Recomputed on every step change; in the phone flow, `PhoneEntryStep` gives next and
    // `CodeVerificationStep` gives done.
    _nextButtonTextRes.addSource(currentStep) { step ->
      _nextButtonTextRes.value = if (steps.isNotEmpty() && step == steps.last()) {
        R.string.done
      } else {
        R.string.next
      }
    }
  }

  /**
   * Call before `onNextClicked` or `onBackPressed`; the steps must exist before the title is set.
   */
  fun initialize(profileUpdateFlow: ProfileUpdateFlow) {
    if (!initialized) {
      activeFlow = profileUpdateFlow
      configureSteps()
      configureTitle()
      initialized = true
    }
  }

  private fun configureSteps() {
    // The `when` covers every enum value, so adding a flow forces a new branch here and in
    // `configureTitle`.
    steps = when (activeFlow) {
      ProfileUpdateFlow.AccountVerificationFlow -> configureStepsForAccountVerification()
      ProfileUpdateFlow.PhoneUpdateFlow -> listOf(
        PhoneEntryStep,
        CodeVerificationStep
      )
      ProfileUpdateFlow.ChangePasswordFlow -> listOf(
        ChangePasswordStep
      )
    }

    // auto close the fragment if there are no steps to show
    if (steps.isEmpty()) {
      // `currentStep` stays at `InitialLoading` in this case.
      finish.value = true
    } else {
      _currentStep.value = steps[0]
    }
  }

  private fun configureTitle() {
    _titleRes.value = when (activeFlow) {
      ProfileUpdateFlow.AccountVerificationFlow -> R.string.verify_your_id
      ProfileUpdateFlow.PhoneUpdateFlow -> R.string.enter_your_number
      ProfileUpdateFlow.ChangePasswordFlow -> R.string.account_password
    }
  }

  /**
   * Reads the cached user without fetching. A null user counts as unverified, so verification
   * shows the single ID upload step unless both ID and phone are verified.
   */
  private fun configureStepsForAccountVerification(): List<FlowStep> {
    val currentUser = userRepository.currentUser.value?.data
    val list = mutableListOf<FlowStep>()

    if (currentUser == null || !currentUser.governmentIdVerified || !currentUser.phoneVerified) {
      list.add(GovtIDUploadStep)
    }
    return list
  }

  private fun goToNextStep() {
    // `indexOf` gives -1 for a step outside the list, such as `InitialLoading`, which makes the
    // next index 0; from index 0 of the phone flow it moves to 1.
    val currentIndex = steps.indexOf(currentStep.value)
    val nextIndex = (currentIndex + 1).coerceIn(0, steps.size)
    _currentStep.value = steps[nextIndex]
  }

  private fun goToPreviousStep() {
    val currentIndex = steps.indexOf(currentStep.value)
    // Only reached when the current step is not the first, for example from index 1 back to 0.
    val nextIndex = (currentIndex - 1).coerceIn(0, steps.size)
    _currentStep.value = steps[nextIndex]
  }

  fun onNextClicked() {
    // On the last step, Next ends the flow instead of advancing.
    if (steps.last() == currentStep.value) {
      finish.value = true
    } else {
      goToNextStep()
    }
  }

  fun onBackPressed() {
    // Back on the first step, or with no steps, closes the flow.
    if (steps.isEmpty() || steps.first() == currentStep.value) {
      finish.value = true
    } else {
      goToPreviousStep()
    }
  }

  enum class ProfileUpdateFlow {
    AccountVerificationFlow,
    PhoneUpdateFlow,
    ChangePasswordFlow
  }

  sealed class FlowStep {
    object InitialLoading : FlowStep()
    object PhoneEntryStep : FlowStep()
    object CodeVerificationStep : FlowStep()
    object GovtIDUploadStep : FlowStep()
    object ChangePasswordStep : FlowStep()
  }
}
