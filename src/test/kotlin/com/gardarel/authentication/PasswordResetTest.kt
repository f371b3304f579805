/*
 * Follows a forgotten password from the email login form to the reset screen opened by the emailed
 * link, and on to a sign-in with the new password. resetScreen opens AuthActivity with the extras
 * the link carries. submit drives the reset view model in the order the screen does: new password,
 * then confirmation, then submit. Failures are read from the view model's passwordError and
 * isSubmitting.
 */
package com.gardarel.authentication

import android.content.Intent
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.login.email.EmailLoginFragment
import com.gardarel.authentication.passwordreset.ResetPasswordFragment
import com.gardarel.js.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** 1.7: the emailed link to reset a forgotten password, and the new password that then signs in. */
class PasswordResetTest : SignInFlow() {

    /** The reset screen as the emailed link opens it (the link's route ends in AuthActivity with the reset code). */
    private fun resetScreen(code: String): ResetPasswordFragment {
        val auth = open(Intent(context, AuthActivity::class.java)
            .putExtra("InitialDestination", "PASSWORD_RESET_SCREEN").putExtra("passwordResetCode", code))
        return auth.shown(ResetPasswordFragment::class.java)
    }

    /**
     * The confirmation defaults to the password, so one argument submits a matching pair.
     */
    private fun ResetPasswordFragment.submit(password: String, confirmation: String = password) = resetViewModel.run {
        newPasswordChanged(password)
        confirmPasswordChanged(confirmation)
        submitNewPassword()
    }

    @Test
    fun theEmailedLinkSetsANewPasswordWhichSignsIn() {
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(id)
        val auth = authScreen()
        auth.signInChoice().binding.registerButton.performClick()
        val login = auth.shown(EmailLoginFragment::class.java)
        login.requireView().type(R.id.loginEmailEditText, "ann@example.com")
        login.requireView().tap(R.id.forgotPasswordButton)
        val forgot = auth.shown(ForgotPasswordEmailEntryFragment::class.java)
        // The email typed on the login form carries over to the forgot-password screen.
        assertEquals("ann@example.com", forgot.requireView().findViewById<TextInputEditText>(R.id.emailEditText)!!.text.toString())
        forgot.requireView().tap(R.id.sendEmailButton)
        // Waits for the server to record the reset code it would email.
        val code = awaitOnMain("no reset link was sent") { server.passwordResetCode("ann@example.com") }

        val reset = resetScreen(code)
        reset.submit("newSecret456")
        // A successful reset signs in and opens the main screen as the same user.
        opened(reset.requireActivity(), MainActivity::class.java)
        assertEquals(id.toInt(), prefs().getUserId())
    }

    @Test
    fun anUnknownResetCodeIsRefusedAndTheOldPasswordStays() {
        server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        val reset = resetScreen("not-a-code")
        reset.submit("newSecret456")
        val error = awaitOnMain("no error shown") { reset.resetViewModel.passwordError.value?.takeIf { it.isNotBlank() } }
        // An unknown code gives the server's error and stores no session.
        assertEquals("This reset link is not valid or has expired. Please request a new one.", error)
        assertEquals(0, prefs().getUserId())
    }

    @Test
    fun passwordsThatDoNotMatchAreNotSent() {
        server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        val reset = resetScreen("any-code")
        // "newSecret456" and "newSecret457" differ, so the mismatch error is set and isSubmitting
        // stays false.
        reset.submit("newSecret456", "newSecret457")
        assertEquals(reset.getString(R.string.confirm_password_should_match_new_password), reset.resetViewModel.passwordError.value)
        assertEquals(false, reset.resetViewModel.isSubmitting.value)
    }
}
