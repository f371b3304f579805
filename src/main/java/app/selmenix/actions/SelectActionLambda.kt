/*
 * Wraps the chosen Selection with k_2.b_2 and passes it to the action handler.
 */
package app.selmenix.actions

import com.stripe.android.customersheet.k_2
import selection.Selection

private class SelectActionLambda(private val action: (k_2) -> Unit) :
    (Selection) -> Unit {
    override operator fun invoke(selection: Selection) {
        action(k_2.b_2(selection))
    }
}
