/*
 * Suspending callback that reloads the payout account by calling loadPayoutAccount with true.
 */
package earnings

private class RetrySuspendLambda(private val viewModel:EarningsViewModel) : suspend () -> Unit {
  
  override suspend fun invoke() {
    viewModel.loadPayoutAccount(true)
  }
}
