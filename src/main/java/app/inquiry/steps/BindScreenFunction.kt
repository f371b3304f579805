/*
 * Builds the per-view runner for GenericUiScreen. ViewBindingViewFactory calls it with each
 * freshly inflated binding. It pairs that binding with the renderer and the style set that
 * ScreenViewFactory.bindScreen returns for the stored UiScreen.
 */
package app.inquiry.steps

import com.squareup.workflow1.ui.ViewEnvironment
import com.jalrador.sdk2.inquiry.steps.ui.UiScreen
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding
import inquiry.render.ScreenViewFactory

class BindScreenFunction<RenderingT : Any> : (Pi2GenericUiStepScreenBinding) -> BoundScreenRendering<RenderingT> {
    private val screen: UiScreen
    private val renderer: (Pi2GenericUiStepScreenBinding, RenderingT, ViewEnvironment, Map<String, Any>) -> Unit

    constructor(
        screen: UiScreen,
        renderer: (Pi2GenericUiStepScreenBinding, RenderingT, ViewEnvironment, Map<String, Any>) -> Unit
    ) {
        this.screen = screen
        this.renderer = renderer
    }

    /**
     * Styling is bound once, at view creation. Later renderings reuse this style set instead of
     * binding again.
     */
    override fun invoke(binding: Pi2GenericUiStepScreenBinding) = BoundScreenRendering(
        renderer = renderer,
        binding = binding,
        styleSet = ScreenViewFactory.bindScreen(binding, screen, null)
    )
}
