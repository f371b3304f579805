/*
 * Base presenter for a single step, sharing its next-button state and a navigation event with the
 * hosting flow. Subclasses write the protected mutable fields, and observers see read-only views.
 * The button is shown and enabled by default, and `goToNextScreen` is a one-shot event.
 */
package com.gardarel.profile.edit.flow.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent

open class FlowStepPresenter : ViewModel() {

  protected val _canShowNextButton = MutableLiveData(true)
  val canShowNextButton: LiveData<Boolean> = _canShowNextButton

  protected val _canEnableNextButton = MutableLiveData(true)
  val canEnableNextButton: LiveData<Boolean> = _canEnableNextButton

  protected val _goToNextScreen = LiveEvent<Boolean>()
  val goToNextScreen: LiveData<Boolean> = _goToNextScreen
}
