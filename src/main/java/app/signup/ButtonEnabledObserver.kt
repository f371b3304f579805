/*
 * Observer that copies a boolean flag onto the continue button, setting it to full opacity when
 * enabled and half opacity when disabled, along with its enabled state.
 */
package app.signup

import com.gardarel.authentication.createaccount.CreateAccountFragment

class ButtonEnabledObserver(
    private val fragment: CreateAccountFragment
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        fragment.binding.continueButton.alpha = if (enabled) 1.0f else 0.5f
        fragment.binding.continueButton.isEnabled = enabled
    }
}
