/*
 * Callback that just invokes the owner's callback, doing nothing else.
 */
package app.selfie

import app.selfie.HomepageViewModel.ListingsViewModel

internal class ShowCameraAction(
    private val owner: ListingsViewModel.Owner
) : () -> Unit {
    override fun invoke() {
        owner.callback()
    }
}
