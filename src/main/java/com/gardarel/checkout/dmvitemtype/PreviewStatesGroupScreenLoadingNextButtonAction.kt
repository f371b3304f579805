/*
 * Callback for the next button that does nothing when invoked.
 */
package com.gardarel.checkout.dmvitemtype

internal object PreviewStatesGroupScreenLoadingNextButtonAction : Function0<Unit> {
    override fun invoke() {}
}
