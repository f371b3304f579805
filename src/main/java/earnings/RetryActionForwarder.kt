/*
 * No-argument callback that calls onDismiss on the owning screen state.
 */
package earnings

private class RetryActionForwarder(private val owner:EarningsScreenState) : () -> Unit {
  
  override fun invoke() {
    owner.onDismiss()
  }
}
