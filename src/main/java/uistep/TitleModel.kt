/*
 * No-argument callback that pairs the workflow with CloseAction through xu.c0_2.a and hands the
 * result to action.c().d.
 */
package uistep

import uistep.UiWorkflow.NetworkResult
import uistep.UiWorkflow.Rendering
import uistep.UiWorkflow.State

class TitleModel(
    private val action: xu.o_2<State, PagerState, NetworkResult, Rendering>.a_2,
    private val state: UiWorkflow
) : () -> Unit {
    override fun invoke() {
        action.c().d(xu.c0_2.a(state, CloseAction))
    }
}
