/*
 * Action that sets b on the received object to an Updated state. The Updated state copies the
 * components, subtitle, title and styles of a Loaded state and adds the new parameter map and the
 * component it belongs to.
 */
package uistep

import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import uistep.PagerState.Loaded
import uistep.PagerState.Updated
import uistep.UiWorkflow.NetworkResult

class ComponentParamsUpdate(
    private val state: PagerState,
    private val componentParams: Map<String, ComponentParam>,
    private val component: UiComponent,
) : (xu.x_2.b_2<PagerState, NetworkResult>) -> Unit {
    override fun invoke(p1: xu.x_2.b_2<PagerState, NetworkResult>) {
        // The cast throws ClassCastException when the captured state is not Loaded.
        state as Loaded
        p1.b =
            Updated(state.components, componentParams, state.subtitle, state.title, component, state.styles)
    }
}
