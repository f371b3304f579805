/*
 * Callback for give-us-a-call that does nothing when invoked.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenLoadingGiveUsACallAction : Function0<Unit> {
    override fun invoke() {}
}
