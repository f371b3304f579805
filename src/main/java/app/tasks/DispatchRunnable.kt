/*
 * Runs one of two deferred actions: kind 0 starts a PendingRequest on the controller's client and
 * stores the result in states, while any other kind passes the token and 3 to the receiver's b.d.
 */
package app.tasks

import app.runnables.PendingRequest
import t7.a0_2
import u7.d_2

// kind selects which of the two tasks runs with the given receiver and argument
class DispatchRunnable(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException when kind does not match the receiver and
                // argument types.
                val self = receiver as InquiryController
                val request = argument as PendingRequest
                val state = request.start(self.client, InquiryEvent(self, request))
                self.states[request] = state
            }
            else -> {
                val self = receiver as d_2
                val token = argument as a0_2
                self.b.d(token, 3)
            }
        }
    }
}
