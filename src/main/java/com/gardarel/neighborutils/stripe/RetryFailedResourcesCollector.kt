/*
 * On a true trigger, this reloads whichever Stripe resources last failed: payment methods with a
 * forced refresh, then secrets. The two checks are independent, and a state that is not Failure is
 * left alone.
 */
package com.gardarel.neighborutils.stripe

import com.gardarel.repositories.Failure
import kotlinx.coroutines.flow.FlowCollector

class RetryFailedResourcesCollector(
    private val helper: StripeHelper,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            if (helper.paymentMethodsState.value is Failure) {
                helper.refreshCurrentPaymentMethodsLinkedWithNeighbor(
                    isForceRefresh = true,
                )
            }
            if (helper.secretsState.value is Failure) {
                helper.refreshStripeSecrets()
            }
        }
    }
}
