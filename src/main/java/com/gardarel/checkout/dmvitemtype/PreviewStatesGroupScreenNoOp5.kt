package com.gardarel.checkout.dmvitemtype

/**
 * Stateless no-op handler, shared as a single object instance.
 */
internal object PreviewStatesGroupScreenNoOp5 : Function0<Unit> {
    override fun invoke() {}
}
