/*
 * Callback that accepts an address input component and a string, and whose body does nothing.
 */
package uistep

import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

object NoOpAddressStringLambda : (UiComponent.InputAddress, String) -> Unit {
    override fun invoke(p1: UiComponent.InputAddress, p2: String) {
        // no-op
    }
}
