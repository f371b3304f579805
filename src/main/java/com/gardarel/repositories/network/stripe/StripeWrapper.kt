/*
 * Sets up Stripe for the app. It registers a customer session whose ephemeral keys come from
 * NeighborEphemeralKeyProvider, and it builds a payment session config that allows only card
 * payments with no shipping steps. Stripe's CustomerSession must be initialised before anything
 * uses it.
 */
package com.gardarel.repositories.network.stripe

import android.content.Context
import com.gardarel.repositories.network.user.UserService
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.model.PaymentMethod

class StripeWrapper(
    val context: Context,
    private val userService: UserService
) {

    fun initCustomerSession() {
        // Each call builds a new provider, which becomes the key source for the session.
        CustomerSession.initCustomerSession(
            context,
            NeighborEphemeralKeyProvider(userService)
        )
    }

    fun endCustomerSession() {
        TODO("Call on logout")
    }

    fun createPaymentSessionConfig(): PaymentSessionConfig {
        return PaymentSessionConfig.Builder()
            .setShippingInfoRequired(false)
            .setShippingMethodsRequired(false)
            .setPaymentMethodTypes(listOf(PaymentMethod.Type.Card))
            .build()
    }
}
