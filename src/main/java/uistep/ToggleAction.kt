/*
 * Action that reads the captured State's expanded flag and passes NetworkData to a when it is
 * true, or NetworkIdle when it is false.
 */
package uistep

import uistep.UiWorkflow.NetworkResult
import uistep.UiWorkflow.State

class ToggleAction(private val rendering: State) :
    (xu.x_2.b_2<PagerState, NetworkResult>) -> Unit {
    override fun invoke(p1: xu.x_2.b_2<PagerState, NetworkResult>) {
        p1.a(
            if (rendering.expanded) {
                NetworkResult.NetworkData
            } else {
                NetworkResult.NetworkIdle
            }
        )
    }
}
