/*
 * Callback for the vehicle option that does nothing when invoked.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenLoadingVehicleOptionAction : Function0<Unit> {
    override fun invoke() {}
}
