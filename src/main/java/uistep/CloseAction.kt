/*
 * Action that passes NetworkIdle to a on the received xu.x_2.b_2, whatever its state.
 */
package uistep

import uistep.UiWorkflow.NetworkResult

object CloseAction : (xu.x_2.b_2<PagerState, NetworkResult>) -> Unit {
    override fun invoke(p0: xu.x_2.b_2<PagerState, NetworkResult>) {
        p0.a(NetworkResult.NetworkIdle)
    }
}
