/*
 * Layout runner kept for one inflated view. Each showRendering call hands the renderer the same
 * binding, the new rendering, its environment and the bound style set's current component views.
 */
package app.inquiry.steps

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding
import inquiry.render.StepStyleSet

class BoundScreenRendering<RenderingT : Any> : LayoutRunner<RenderingT> {
    private val renderer: (Pi2GenericUiStepScreenBinding, RenderingT, ViewEnvironment, Map<String, Any>) -> Unit
    private val binding: Pi2GenericUiStepScreenBinding
    private val styleSet: StepStyleSet

    constructor(
        renderer: (Pi2GenericUiStepScreenBinding, RenderingT, ViewEnvironment, Map<String, Any>) -> Unit,
        binding: Pi2GenericUiStepScreenBinding,
        styleSet: StepStyleSet
    ) {
        this.renderer = renderer
        this.binding = binding
        this.styleSet = styleSet
    }

    /**
     * componentViews.value is read on every call, so a changed map reaches the next render. The
     * cast to Map<String, Any> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showRendering(rendering: RenderingT, viewEnvironment: ViewEnvironment) {
        renderer(
            binding,
            rendering,
            viewEnvironment,
            styleSet.componentViews.value as Map<String, Any>,
        )
    }
}
