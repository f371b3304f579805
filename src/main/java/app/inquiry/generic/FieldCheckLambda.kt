/*
 * Checks a submitted passport confirm-details form and sends exactly one workflow action. If the
 * document number, expiration date and date of birth are all present, it sends
 * SubmitDetailsLambda. Otherwise it sends MissingFieldsLambda with the labels of the missing
 * fields.
 */
package app.inquiry.generic

import app.governmentid.GovernmentIdStepState
import app.governmentid.PassportNfcConfirmDetailsSubmit
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import text.StringUtils
import workflow.StatefulWorkflow
import workflow.action

class FieldCheckLambda(
    val stepState: GovernmentIdStepState,
    val renderContext: StatefulWorkflow<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput, Any>.RenderContext,
    val renderingHolder: StepRendering.RenderingHolder,
    val props: StepWorkflow.StepProps,
) : (PassportNfcConfirmDetailsSubmit) -> Unit {

    override fun invoke(details: PassportNfcConfirmDetailsSubmit) {
        // Labels of the fields that still need a value
        val missingFields = mutableListOf<String>()
        // A document number that StringUtils.isBlank reports as blank counts as missing. Labels
        // are added in form order, so a form missing the number and the birth date yields [title,
        // submitLabel].
        if (StringUtils.isBlank(details.documentNumber)) missingFields.add(stepState.title)
        if (details.expirationDate == null) missingFields.add(stepState.subtitle)
        if (details.dateOfBirth == null) missingFields.add(stepState.submitLabel)

        // Both branches hand the outcome to the workflow as an action through actionSink and pass
        // renderingHolder along unchanged.
        if (missingFields.isEmpty()) {
            renderContext.actionSink.send(action(SubmitDetailsLambda(renderingHolder, props, details)))
        } else {
            renderContext.actionSink.send(action(MissingFieldsLambda(renderingHolder, missingFields)))
        }
    }
}
