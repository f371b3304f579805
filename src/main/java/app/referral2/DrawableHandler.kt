/*
 * Callback that ignores the received drawable and reloads the view model's share content.
 */
package app.referral2

import android.graphics.drawable.Drawable

private class DrawableHandler(
    private val viewModel: ReferralV3Contract
) : (Drawable) -> Unit {
    override fun invoke(value: Drawable) {
        viewModel.reloadShareContent()
    }
}
