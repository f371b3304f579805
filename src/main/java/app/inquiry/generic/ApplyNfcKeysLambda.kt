/*
 * When the state is Details, replaces it with a Loaded state that keeps the same id config,
 * captures, id classes and attempt count, and adds a PassportKeys. That PassportKeys is built from
 * the props' passport field key and the three key files in the state's NFC config. Any other state
 * is left as it is.
 */
package app.inquiry.generic

import files.FileUtils
import app.governmentid.StepActions
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import nfckeys.PassportKeys
import workflow.WorkflowAction

class ApplyNfcKeysLambda(
    val props: StepWorkflow.StepProps
) : (WorkflowAction<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<StepWorkflow.StepProps, StepRendering, StepWorkflow.StepOutput>.Updater) {
        val state = action.state
        if (state is StepRendering.Details) {
            val idConfig = state.idConfig
            val captures = state.captures
            val idClasses = state.idClasses
            val attemptCount = state.attemptCount
            // This call runs before action.state is overwritten below, so it sees the Details
            // state and not the new Loaded one.
            val previousState = StepActions.previousState(action, true)
            // requireNotNull throws IllegalArgumentException when the passport NFC config has no
            // field key, so the action fails instead of building keys without one.
            val fieldKey = requireNotNull(props.passportNfcConfig.fieldKeyNfcPassport)
            val nfcConfig = state.nfcConfig
            // Each key entry goes through FileUtils.toFile, and the results reach PassportKeys in
            // the order full pair, public key, private key.
            val fullKeyPair = FileUtils.toFile(nfcConfig.fullKeyPair)
            val publicKey = FileUtils.toFile(nfcConfig.publicKey)
            val privateKey = FileUtils.toFile(nfcConfig.privateKey)
            val passportKeys = PassportKeys(fieldKey, fullKeyPair, publicKey, privateKey)

            action.state = StepRendering.Loaded(
                idConfig,
                captures,
                idClasses,
                attemptCount,
                previousState,
                null,
                passportKeys,
                68
            )
        }
    }
}
