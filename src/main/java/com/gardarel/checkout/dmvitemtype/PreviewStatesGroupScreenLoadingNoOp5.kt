package com.gardarel.checkout.dmvitemtype

/**
 * Empty callback; the object form keeps one shared instance.
 */
internal object PreviewStatesGroupScreenLoadingNoOp5 : Function0<Unit> {
    override fun invoke() {}
}
