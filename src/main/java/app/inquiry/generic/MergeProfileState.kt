/*
 * Action body that replaces the live step state with a full State, but only when the live state is
 * a Profile. It builds the new state from the captured profile, the request and the submitted
 * passport details.
 */
package app.inquiry.generic

import app.governmentid.PassportNfcConfirmDetailsSubmit
import app.governmentid.StepOutput
import app.governmentid.StepProps
import app.governmentid.StepRendering
import app.workflow.ActionBuilder
import nfc.PassportDates

/**
 * The constructor captures the profile, request and passport update, and invoke reads them later.
 */
class MergeProfileState(
    private val current: StepRendering.Profile,
    private val request: StepProps,
    private val update: PassportNfcConfirmDetailsSubmit,
) : (ActionBuilder.ActionScope<StepProps, StepRendering, StepOutput>) -> Unit {

    override fun invoke(
        action: ActionBuilder.ActionScope<StepProps, StepRendering, StepOutput>,
    ) {
        // The safe cast makes the action a no-op for any state that is not a Profile.
        val state = action.state as? StepRendering.Profile
        if (state != null) {
            // generic, config and network come from the captured profile, while flow and output
            // are kept from the live state. Credentials are emptied and fetching is reset to
            // false. requireNotNull throws IllegalArgumentException if the request has no session
            // or resolver, or if the update lacks a birth or expiration date.
            action.state = StepRendering.State(
                generic = current.generic,
                config = current.config,
                network = current.network,
                flow = state.flow,
                model = StepRendering.Profile.copyWith(
                    model = current,
                    update = update,
                    credentials = emptyList(),
                    mask = 127,
                ),
                output = state.output,
                resolver = requireNotNull(request.session?.resolver),
                details = PassportDates(
                    update.documentNumber,
                    requireNotNull(update.dateOfBirth),
                    requireNotNull(update.dateOfExpiration)
                ),
                fetching = false
            )
        }
    }
}
