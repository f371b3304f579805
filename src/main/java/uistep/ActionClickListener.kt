/*
 * Forwards every click on the view to the current view state's handler through onAction.
 */
package uistep

import android.view.View

class ActionClickListener(val its: CreateAccountViewModel) : View.OnClickListener {
    override fun onClick(view: View) {
        val score = its.viewState()
        score.handler.onAction()
    }
}
