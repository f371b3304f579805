/*
 * Click handler that clears the remember-me flag and publishes a loading state. It then starts a
 * coroutine in the view model's scope that runs the email state loader for the fragment's email
 * argument.
 */
package app.authentication.flow

import android.view.View
import app.login.email.LoadEmailStateCoroutine
import app.review.Loading
import androidx.lifecycle.viewModelScope
import com.gardarel.authentication.ResendVerificationEmailFragment
import kotlinx.coroutines.launch

class ResendClickListener(
    private val fragment: ResendVerificationEmailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val emailLoginViewModel by fragment.emailViewModel
        val email = fragment.args.email

        emailLoginViewModel.rememberMe.value = false
        // Set before the launch, so observers see Loading before any result arrives.
        emailLoginViewModel.genericResult.value = Loading()

        emailLoginViewModel.viewModelScope.launch {
            LoadEmailStateCoroutine(viewModel = emailLoginViewModel, email = email).run()
        }
    }
}
