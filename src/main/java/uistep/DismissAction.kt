/*
 * Action that passes NetworkIdle to a on the received xu.x_2.b_2, whatever its state.
 */
package uistep

import uistep.UiWorkflow.NetworkResult

object DismissAction : (xu.x_2.b_2<PagerState, NetworkResult>) -> Unit {
    override fun invoke(p1: xu.x_2.b_2<PagerState, NetworkResult>) {
        p1.a(NetworkResult.NetworkIdle)
    }
}
