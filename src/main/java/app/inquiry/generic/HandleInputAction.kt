/*
 * Turns one StepInput into new step workflow state, but only while the state is an Input
 * rendering. An empty input clears the flag. Navigation either restores an earlier
 * GovernmentIdStep or clears the flag, depending on the mode index. An address input moves the
 * state to a PassportNfc rendering, and any other input or state leaves the state as it is.
 */
package app.inquiry.generic

import app.camera.internal.NavigationMode
import app.governmentid.StepActions
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import nfc.StepInput
import app.workflow.ActionBuilder

internal class HandleInputAction(
  private val input: StepInput,
  private val state: StepRendering.Input,
  private val props: StepWorkflow.StepProps
) : (ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope.() -> Unit) {

  override fun invoke(scope: ActionBuilder<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.ActionScope) {
    // Step, steps and layout come from the captured state, while options and count come from the
    // live current state.
    when (val current = scope.state) {
      is StepRendering.Input -> when (input) {
        // Copies the captured state rather than current, so the new state is the captured
        // rendering with flag set to false.
        StepInput.Empty -> scope.state = state.copy(flag = false)
        is StepInput.Navigate -> when (NavigationMode.index(input.direction)) {
          0 -> {
            // Look back for an earlier GovernmentIdStep rendering and restore it.
            var previous: StepRendering? = scope.state
            // The walk starts at the current state and follows previous() until it finds a
            // GovernmentIdStep or reaches null. If none is found, the state is unchanged.
            do {
              if (previous is StepRendering.GovernmentIdStep) {
                scope.state = previous
                break
              }
              previous = previous?.previous()
            } while (previous != null)
          }
          // Mode 1 has the same effect as an Empty input, and any mode other than 0 or 1 does
          // nothing.
          1 -> scope.state = state.copy(flag = false)
          else -> Unit
        }
        is StepInput.Address -> {
          // requireNotNull throws IllegalArgumentException when props.config or its nfcPage is
          // null, so this branch needs an NFC page in the config.
          scope.state = StepRendering.PassportNfc(
              step = state.step,
              steps = state.steps,
              options = current.options,
              count = current.count,
              style = requireNotNull(props.config?.nfcPage),
              previous = StepActions.currentRendering(scope, true),
              footer = state.layout,
              address = AddressRow(
                  street = input.street,
                  city = input.city,
                  postalCode = input.postalCode
              ),
              passport = input.passport
          )
        }
        else -> Unit
      }
      else -> Unit
    }
  }

}
