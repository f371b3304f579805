/*
 * Callback for the motorhome option that does nothing when invoked.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenLoadingMotorhomeOptionAction : Function0<Unit> {
    override fun invoke() {}
}
