package app.authentication.flow

import android.view.View
import app.login.email.LoadEmailStateCoroutine
import app.review.Loading
import c2.viewModelScope
import com.gardarel.authentication.ResendVerificationEmailFragment
import dc.launch

class ResendClickListener(
    private val fragment: ResendVerificationEmailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val emailLoginViewModel by fragment.emailViewModel
        val resendVerificationEmailViewModel by fragment.viewModelDelegate
        val email = resendVerificationEmailViewModel.email

        emailLoginViewModel.rememberMe.setValue(false)
        // Set Loading before launching so the observer shows progress and disables resend while
        // the request runs.
        emailLoginViewModel.genericResult.setValue(Loading())

        // The coroutine runs in the view model's scope and is given the email read above.
        viewModelScope(emailLoginViewModel).launch(
            block = LoadEmailStateCoroutine(
                viewModel = emailLoginViewModel,
                email = email,
                continuation = null
            )
        )
    }
}
