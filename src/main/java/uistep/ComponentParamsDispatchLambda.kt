/*
 * Callback that turns a component and its parameter map into a ComponentParamsUpdate, pairs it
 * with the workflow through xu.c0_2.a, and hands the result to action.c().d.
 */
package uistep

import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import uistep.UiWorkflow.NetworkResult
import uistep.UiWorkflow.Rendering
import uistep.UiWorkflow.State

class ComponentParamsDispatchLambda(
    private val action: xu.o_2<State, PagerState, NetworkResult, Rendering>.a_2,
    private val state: UiWorkflow,
    private val viewModel: PagerState,
) : (UiComponent, Map<String, ComponentParam>) -> Unit {
    override fun invoke(p1: UiComponent, p2: Map<String, ComponentParam>) {
        // The PagerState used here is the one captured at construction, not one read again on each
        // call.
        action.c().d(xu.c0_2.a(state, ComponentParamsUpdate(viewModel, p2, p1)))
    }
}
