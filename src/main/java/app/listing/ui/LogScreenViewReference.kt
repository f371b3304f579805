/*
 * Forwards each invocation to the view model's logCurrentScreenView.
 */
package app.listing.ui

internal class LogScreenViewReference(
    private val viewModel: ReservationsTabViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.logCurrentScreenView()
    }
}
