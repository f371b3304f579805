package com.gardarel.checkout.dmvitemtype

/**
 * No-op callback; a singleton, so no allocation per use.
 */
internal object PreviewStatesGroupScreenLoadingNoOp1 : Function0<Unit> {
    override fun invoke() {}
}
