/*
 * Three auth flow states; only CheckoutFlow carries data, a name string.
 */
package app.authentication.flow

sealed class AuthFlowState {
    object StandardFlow : AuthFlowState()
    object ForResultFlow : AuthFlowState()
    data class CheckoutFlow(val otherUserFirstName: String) : AuthFlowState()
}
