/*
 * Lets a plain callback start suspend work: each call launches ReceiptSuspendAction with the
 * controller in the given scope.
 */
package app.pricing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.x5_2

class LaunchReceiptAction(
    private val scope: CoroutineScope,
    private val controller: x5_2
) : () -> Unit {
    override fun invoke() {
        scope.launch { ReceiptSuspendAction(controller) }
    }
}
