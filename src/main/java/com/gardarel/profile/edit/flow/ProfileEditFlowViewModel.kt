/*
 * Runs a profile edit flow as a series of steps held in an assigned steps list. advance() moves
 * currentStep to the following step, or sets isDone to true when on the last one. buttonLabel
 * tracks currentStep and shows the done label only on the final step.
 */
package com.gardarel.profile.edit.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.repositories.network.user.UserRepository
import livedata.SingleLiveEvent

class ProfileEditFlowViewModel(
    val userRepository: UserRepository
) :
    ViewModel() {

    sealed class FlowType(val flowName: String, val requestCode: Int) {
        object VerifyIdFlow :
            FlowType("AccountVerificationFlow", 8000)

        object PhoneFlow :
            FlowType("PhoneUpdateFlow", 8001)

        object PasswordFlow :
            FlowType("ChangePasswordFlow", 8002)
    }

    sealed class FlowStep {
        object CodeVerificationStep :
            FlowStep()

        object PasswordStep :
            FlowStep()

        object PhoneEntryStep :
            FlowStep()

        object LoadingStep :
            FlowStep()

        object GovtIdStep :
            FlowStep()
    }

    companion object {
        val flowTypes: List<FlowType> =
            listOf(FlowType.VerifyIdFlow, FlowType.PhoneFlow, FlowType.PasswordFlow)
    }

    /** Steps in the current flow. */
    lateinit var steps: List<FlowStep>

    /** Whether the current flow has started yet. */
    var hasStarted = false

    /** The flow we are currently on. */
    var currentFlow: FlowType? = null

    /** Step we are currently on. */
    val currentStep = MutableLiveData<FlowStep>(FlowStep.LoadingStep)

    val buttonLabel = MediatorLiveData<Int>()

    private val _stepFragmentLabel = MutableLiveData<Int?>()

    val stepFragmentLabel: LiveData<Int?> = _stepFragmentLabel

    val isDone = SingleLiveEvent<Boolean>()

    init {
        // This lambda reads steps, so steps must be set before buttonLabel is observed.
        // currentStep already holds LoadingStep, so the lambda runs as soon as buttonLabel gets an
        // observer.
        buttonLabel.addSource(currentStep) { step ->
            buttonLabel.value =
                if (getSteps().isNotEmpty() && step == getSteps().last()) {
                    R.string.done
                } else {
                    R.string.next
                }
        }
    }

    /**
     * The property steps already compiles to a JVM getter named getSteps, so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("currentSteps")
    private fun getSteps() =
        steps

    /** Moves to the next step, or marks the flow as done when on the last step. */
    fun advance() {
        // Example: with steps [PhoneEntryStep, CodeVerificationStep, PasswordStep] and
        // CodeVerificationStep current, index 1 becomes 2 and PasswordStep is shown; the next call
        // sets isDone.
        val currentFlow =
            (getSteps().last() == currentStep.value)

        if (currentFlow) {
            isDone.value = true
        } else {
            // Update the current step
            val currentStepIndex =
                getSteps().indexOf(currentStep.value)
            // If currentStep is not in steps, such as the initial LoadingStep, indexOf gives -1
            // and the flow starts at index 0.
            currentStep.value =
                getSteps()[(currentStepIndex + 1).coerceIn(0, getSteps().size)]
        }
    }

}
