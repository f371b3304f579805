/*
 * On the submit click, reads the typed email, turns rememberMe off, marks the reset result as
 * Loading, then runs LoadUserStateCoroutine with that email in the view model's scope.
 */
package app.authentication.flow

import android.view.View
import androidx.lifecycle.viewModelScope
import app.login.email.LoadUserStateCoroutine
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment
import kotlinx.coroutines.launch
import app.review.Loading

internal class ForgotPasswordSubmitClickListener(private val fragment: ForgotPasswordEmailEntryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val emailViewModel = fragment.emailViewModel
        val email = fragment.binding.emailEditText.text.toString()
        emailViewModel.rememberMe.value = false
        // Set before the coroutine starts, so an observer of passwordResetResult shows loading at
        // once.
        emailViewModel.passwordResetResult.value = Loading()

        emailViewModel.viewModelScope.launch {
            app.login.email.LoadUserStateCoroutine(emailViewModel, email).run()
        }
    }
}
