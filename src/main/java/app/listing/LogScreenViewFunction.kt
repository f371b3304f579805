/*
 * Zero-argument callback that asks the view model to log the current screen view.
 */
package app.listing

class LogScreenViewFunction(private val receiver: ListingsManagementViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.logCurrentScreenView()
    }
}
