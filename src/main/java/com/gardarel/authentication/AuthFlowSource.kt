/*
 * Tells where sign-in was started; only the checkout case carries data.
 */
package com.gardarel.authentication

sealed class AuthFlowSource {

    data class CheckoutFlow(val otherUserFirstName: String) : AuthFlowSource()
    object Other : AuthFlowSource()
    object None : AuthFlowSource()
}
