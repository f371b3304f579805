/*
 * No-argument function object that asks the view model to log the current screen view when
 * invoked.
 */
package app.listing

class ScreenViewLogReference(val viewModel: ListingsManagementViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logCurrentScreenView()
    }
}
