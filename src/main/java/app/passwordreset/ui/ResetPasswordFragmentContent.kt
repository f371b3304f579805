/*
 * Wraps the fragment's ResetPasswordFragmentContent composable as a callable object, passing in
 * the given view model each time it composes.
 */
package app.passwordreset.ui

import androidx.compose.runtime.Composable
import com.gardarel.authentication.passwordreset.ResetPasswordFragment

class ResetPasswordFragmentContent(
    private val fragment: ResetPasswordFragment,
    private val passwordViewModel: ResetPasswordViewModel
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        fragment.ResetPasswordFragmentContent(passwordViewModel)
    }
}
