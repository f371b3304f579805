/*
 * Emits the upload's success effect, wrapped in a DispatchEffect, as the workflow output and
 * leaves the screen state untouched.
 */
package app.inquiry.steps

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.document.network.DocumentUpload

class EmitResultAction(
  private val uploadResult: DocumentUpload.GenericFileUploadResult
) : (WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) -> Unit {

  override fun invoke(action: WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) {
    // Only a SuccessResult may be passed in; any other result type makes this cast throw.
    action.setOutput(
      StringProvider.Effect.DispatchEffect(
        (uploadResult as DocumentUpload.GenericFileUploadResult.SuccessResult).successEffect
      )
    )
  }
}
