/*
 * Flips a boolean MutableState on each call, so repeated taps alternate between shown and hidden.
 */
package app.passwordreset.ui

import androidx.compose.runtime.MutableState
import com.gardarel.authentication.passwordreset.ResetPasswordFragment

class ToggleConfirmVisibility(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
    }
}
