/*
 * On a true trigger, this launches the helper's flow controller through the flowcontroller call
 * below. False values, or a null flowController, do nothing.
 */
package com.gardarel.neighborutils.stripe

import kotlinx.coroutines.flow.FlowCollector

class PresentSelectionOnlyCollector(
    private val helper: StripeHelper,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            helper.flowController?.let {
                it.i(com.stripe.android.paymentsheet.flowcontroller.h(it))
            }
        }
    }
}
