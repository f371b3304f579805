/*
 * Function object that forwards each chosen DraftOption to the provider's onAction callback.
 */
package app.listing

class ActionDispatchLambda(val provider: VariationActionsProvider) : (DraftOption) -> Unit {
    override fun invoke(action: DraftOption) {
        provider.onAction(action)
    }
}
