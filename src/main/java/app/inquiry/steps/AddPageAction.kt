/*
 * Update applied when the file picker delivers pages. The new files become upload items placed
 * ahead of those already in state and pass through unique with the props file limit. The state
 * then becomes a Review that keeps the current title.
 */
package app.inquiry.steps

import app.inquiry.steps.ScreenModel.Effect
import app.inquiry.steps.ScreenModel.Props
import app.inquiry.steps.ScreenModel.ScreenState
import collections.merge
import collections.unique
import com.squareup.workflow1.WorkflowAction
import filepicker.FilePicker.RenderEffect

class AddPageAction : (WorkflowAction<Props, ScreenState, Effect>.Updater) -> Unit {

    private val effect: RenderEffect
    private val props: Props

    constructor(effect: RenderEffect, props: Props) {
        this.effect = effect
        this.props = props
    }

    /**
     * Throws ClassCastException unless built with RenderEffect.AddPage, which RenderEffectHandler
     * ensures.
     */
    override fun invoke(scope: WorkflowAction<Props, ScreenState, Effect>.Updater) {
        scope.state = ScreenState.Review(
            (effect as RenderEffect.AddPage).files.toUploadItems().merge(scope.state.items()).unique(props.fileLimit),
            scope.state.title(),
            mode = 2
        )
    }
}
