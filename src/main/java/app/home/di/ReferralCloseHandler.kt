/*
 * Close handler that signals navigation by posting Unit to navigationEvents.
 */
package app.home.di

class ReferralCloseHandler(private val viewModel: ReferralViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.value = Unit
    }
}
