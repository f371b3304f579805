package app.earnings2

/**
 * Sends the same RefreshEffect as ConfirmPayoutHelpLambda.
 */
class ConfirmCloseLambda(private val viewModel: PayoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.effects.value = PayoutViewModel.ViewEffect.RefreshEffect
    }
}
