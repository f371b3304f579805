/*
 * Looks up the handler registered for the target, by key or by id, and dispatches the host's
 * payload to it; if no handler matches, nothing is dispatched.
 */
package app.callbacks

import app.callbacks.AttachableHost.AttachableView
import app.callbacks.AttachableHost.HostTarget
import app.items.ItemId

suspend fun dispatchPendingUpdate(
    target: HostTarget<ItemId>,
    host: AttachableView,
    payloads: AttachableHost<ItemId>
) {
    val callback = when (target) {
        is HostTarget.ByKey -> payloads.keyHandlers.handlers[target.key]
        is HostTarget.ById -> payloads.idHandlers.handlers[target.id]
    }

    callback?.dispatch(payloads.payloadFor(host))
}
