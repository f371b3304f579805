/*
 * A no-argument callback that sends k_2.i_2.a to the given action handler.
 */
package app.selmenix.actions

import com.stripe.android.customersheet.k_2

private class DismissActionLambda(private val action: (k_2) -> Unit) :
    () -> Unit {
    override operator fun invoke() {
        action(k_2.i_2.a)
    }
}
