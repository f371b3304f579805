/*
 * On each true session value, launches a fetch of the Stripe publishable key in the initializer's
 * scope and initializes Stripe with it; false values are ignored.
 */
package com.gardarel.neighborutils.stripe

import com.stripe.android.v_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SessionActiveCollector<in T>(
    private val stripeInitializer: StripeInitializer,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value as Boolean) {
            // session is active, refresh the Stripe setup
            stripeInitializer.scope.launch {
                val stripeResponse = stripeInitializer.userRepository.fetchStripePublishableKey(v_2.a)
                // Null data or a null key both give null here, so the check below skips
                // initialization.
                val stripeKey = stripeResponse.data()?.publishableKey

                // only initialize with a non-blank key
                if (!stripeKey.isNullOrBlank()) {
                    stripeInitializer.initialize(stripeKey)
                }
            }
        }
    }
}
