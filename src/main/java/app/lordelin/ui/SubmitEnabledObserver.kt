/*
 * Applies each received boolean to the fragment's submit button, enabling or disabling it.
 */
package app.lordelin.ui

import com.gardarel.chat.lordelin.LordeLinFragment

internal class SubmitEnabledObserver(
    private val fragment: LordeLinFragment
) : ((Boolean) -> Unit) {
    override fun invoke(enabled: Boolean) {
        fragment.binding.submitButton.isEnabled = enabled
    }
}
