/*
 * Wraps a possibly null ActionResult with k_2.k_3 and hands the result to the given action
 * handler.
 */
package app.selmenix.actions

import com.stripe.android.customersheet.k_2
import results.ActionResult

private class ResultActionLambda(private val action: (k_2) -> Unit) :
    (ActionResult?) -> Unit {
    override operator fun invoke(result: ActionResult?) {
        action(k_2.k_3(result))
    }
}
