/*
 * Turns a failed document upload into an error screen state. It appends the triggering error
 * action to the live state's actions, sets the top and bottom error indices, and picks a localized
 * message for the failure's error type through the string provider's Android context. All inputs
 * are captured at construction and applied only when the updater runs.
 */
package app.inquiry.steps

import com.gardarel.js.R
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.document.network.DocumentUpload
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse.DocumentErrorResponse

/**
 * Expects uploadResult to be a FailureResult; screenState supplies only the step name.
 */
class UploadErrorAction(
  private val triggerAction: Action.ErrorAction,
  private val screenState: StringProvider.ScreenState,
  private val uploadResult: DocumentUpload.GenericFileUploadResult,
  private val stringProvider: StringProvider
) : (WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) -> Unit {

  override fun invoke(action: WorkflowAction<*, StringProvider.ScreenState, StringProvider.Effect>.Updater) {
    // Reads actions from the live updater state, not from screenState, and puts the trigger last,
    // so two existing actions become three.
    val mergedActions = action.state.actions + triggerAction

    val errorActionIndex = if (mergedActions.any { it is Action.ErrorAction }) {
      2
    } else {
      4
    }

    // Builds a new ContentState instead of copying, so fields not named here are not carried over
    // from the old state. The failure cast throws on any other result type. DisabledFileTypeError
    // lists the enabled types joined by ", ", so pdf and png give "pdf, png". Malformed file and
    // malformed image errors share one message.
    action.state = StringProvider.ScreenState.ContentState(
      actions = mergedActions,
      stepName = screenState.stepName,
      topErrorActionIndex = 1,
      bottomErrorActionIndex = errorActionIndex,
      errorText = when (val error = (uploadResult as DocumentUpload.GenericFileUploadResult.FailureResult).error) {
        is DocumentErrorResponse.DisabledFileTypeError ->
          stringProvider.context.getString(
            R.string.pi2_document_error_disabled_file_type,
            error.details.uploadedFileType,
            error.details.enabledFileTypes.joinToString(", ")
          )
        is DocumentErrorResponse.FileLimitExceededError ->
          stringProvider.context.getString(R.string.pi2_document_error_file_limit_exceeded)
        is DocumentErrorResponse.PageLimitExceededError ->
          stringProvider.context.getString(
            R.string.pi2_document_error_page_limit_exceeded,
            error.details.pageLimit
          )
        is DocumentErrorResponse.MalformedFileError ->
          stringProvider.context.getString(R.string.pi2_document_error_malformed_image_or_file)
        is DocumentErrorResponse.MalformedImageError ->
          stringProvider.context.getString(R.string.pi2_document_error_malformed_image_or_file)
        is DocumentErrorResponse.MalformedPdfError ->
          stringProvider.context.getString(R.string.pi2_document_error_malformed_pdf)
        is DocumentErrorResponse.GovernmentIdDimensionSizeError ->
          stringProvider.context.getString(
            R.string.pi2_document_error_government_id_min_dimension_size,
            error.details.minDimensionSize
          )
        is DocumentErrorResponse.UnknownError ->
          stringProvider.context.getString(R.string.pi2_document_error_unable_to_add_file)
      }
    )
  }
}
