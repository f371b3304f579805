/*
 * Action that resolves selectedId through the component, used as a ComponentResolver. It stores in
 * b a copy of the Loaded state whose components come from UiWorkflow.replaceComponent, called with
 * the current list, the original component and the resolved one.
 */
package uistep

import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import components.ComponentResolver
import uistep.PagerState.Loaded
import uistep.UiWorkflow.NetworkResult

class ComponentSelectionLambda(
    private val viewState: PagerState,
    private val state: UiWorkflow,
    private val component: UiComponent,
    private val selectedId: String?
) : (xu.x_2.b_2<PagerState, NetworkResult>) -> Unit {
    override fun invoke(p1: xu.x_2.b_2<PagerState, NetworkResult>) {
        // This cast, and the cast to ComponentResolver below, throws ClassCastException on a
        // mismatched type.
        viewState as Loaded
        val target = viewState.components
        val selectedComponent = (component as ComponentResolver).findComponent(selectedId)
        p1.b =
            viewState.copy(
                components = state.replaceComponent(
                    target,
                    component,
                    selectedComponent
                )
            )
    }
}
