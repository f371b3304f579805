/*
 * Update applied when the file picker reports AddFileFailed. The state becomes a Review that still
 * keeps the effect's files, merged with the current items, and shows a localized
 * unable-to-add-file message.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import collections.merge
import collections.unique
import com.gardarel.js.R
import com.squareup.workflow1.WorkflowAction
import filepicker.FilePicker.RenderEffect

class AddFileErrorAction : (WorkflowAction<Props, ScreenState, Effect>.Updater) -> Unit {

    private val effect: RenderEffect
    private val props: Props
    private val owner: ScreenModel

    constructor(effect: RenderEffect, props: Props, owner: ScreenModel) {
        this.effect = effect
        this.props = props
        this.owner = owner
    }

    /**
     * The effect must be RenderEffect.AddFileFailed, which RenderEffectHandler ensures; any other
     * effect throws ClassCastException. The title comes from the current state.
     */
    override fun invoke(scope: WorkflowAction<Props, ScreenState, Effect>.Updater) {
        scope.state = ScreenState.Review(
            (effect as RenderEffect.AddFileFailed).files.toUploadItems().merge(scope.state.items()).unique(props.fileLimit),
            scope.state.title(),
            mode = 2,
            error = owner.context.getString(R.string.pi2_document_error_unable_to_add_file)
        )
    }
}
