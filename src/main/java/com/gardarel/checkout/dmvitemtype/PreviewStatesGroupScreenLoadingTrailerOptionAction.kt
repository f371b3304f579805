/*
 * Callback for the trailer option that does nothing when invoked.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenLoadingTrailerOptionAction : Function0<Unit> {
    override fun invoke() {}
}
