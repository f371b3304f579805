/*
 * Sets the loading flag to true before calling refresh(true), so the loading state is already set
 * when the refresh begins.
 */
package earnings

class SetFlagAndShowLambda(val viewModel: EarningsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.loading.value = true
        viewModel.refresh(true)
    }
}
