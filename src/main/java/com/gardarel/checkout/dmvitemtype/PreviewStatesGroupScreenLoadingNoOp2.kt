package com.gardarel.checkout.dmvitemtype

/**
 * Empty () -> Unit; calling it any number of times does nothing.
 */
internal object PreviewStatesGroupScreenLoadingNoOp2 : Function0<Unit> {
    override fun invoke() {}
}
