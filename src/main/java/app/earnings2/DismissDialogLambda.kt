/*
 * Each call sets the view model's effect to DismissEffect.
 */
package app.earnings2

class DismissDialogLambda(private val viewModel: PayoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.effects.value = PayoutViewModel.ViewEffect.DismissEffect
    }
}
