package com.gardarel.authentication

import android.app.Activity
import android.content.Intent
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.gardarel.authentication.createaccount.CreateAccountFragment
import com.gardarel.models.UserRole
import app.review.ErrorResource
import app.review.toResult
import com.gardarel.models.User
import com.gardarel.repositories.network.auth.FacebookSignInError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * 1.3 and 1.4: signing in with a Google or a Facebook account. The provider's own screen (its account chooser)
 * can't run here: the test answers it with the account the user picks, as that screen does.
 */
class SsoSignInTest : SignInFlow() {

    /** Answers the provider screen that the sign-in screen opened with the account [email]. */
    private fun AuthActivity.pickAccount(email: String, first: String, last: String) {
        val asked = awaitOnMain("the provider's screen is not opened") { shadowOf(this).nextStartedActivityForResult }
        shadowOf(this).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("email", email)
            .putExtra("given_name", first).putExtra("family_name", last)
            .putExtra("first_name", first).putExtra("last_name", last))
    }

    private fun signInWithGoogle(): Pair<AuthActivity, AuthProviderSelectionFragment> {
        val auth = authScreen()
        val choice = auth.signInChoice()
        choice.binding.termsButton.performClick()
        auth.pickAccount("ann@example.com", "Ann", "Lee")
        return auth to choice
    }

    @Test
    fun aLinkedGoogleAccountSignsIn() {
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(id)
        server.linkSignInAccount("google:ann@example.com", id)
        val (auth, _) = signInWithGoogle()
        opened(auth, MainActivity::class.java)
        assertEquals(id.toInt(), prefs().getUserId())
    }

    @Test
    fun aGoogleAccountWithNoUserSignsUpAndIsLinked() {
        val (auth, _) = signInWithGoogle()
        val offer = auth.shown(SignupConfirmationFragment::class.java)
        assertEquals(0, prefs().getUserId())
        offer.binding.backButton.performClick()
        val form = auth.shown(CreateAccountFragment::class.java)
        assertEquals("ann@example.com", form.getViewModel().email.value)
        form.getViewModel().accountType.value = UserRole.Renter
        form.binding.codeInput.setText("2125550166")
        form.binding.agreeCheckBox.isChecked = true
        awaitOnMain("the form is not complete") { form.binding.continueButton.takeIf { it.isEnabled } }.performClick()
        opened(auth, MainActivity::class.java)
        val id = prefs().getUserId()
        assertTrue(id > 0)

        // Signed out, the same Google account now signs in to the new user.
        prefs().clearSession()
        signInWithGoogle().first.let { opened(it, MainActivity::class.java) }
        assertEquals(id, prefs().getUserId())
    }

    @Test
    fun aLinkedFacebookAccountSignsIn() {
        val id = server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        server.acceptTerms(id)
        server.linkSignInAccount("facebook:bo@example.com", id)
        val auth = authScreen()
        // Facebook sign-in shows only on the experiment's arm that a developer forces in Debug options.
        val hidden = auth.signInChoice()
        assertFalse(hidden.binding.forgotButton.isShown)
        hidden.remoteConfigRepository.showFacebookLoginFlag.setForced(true)
        auth.onBackPressedDispatcher.onBackPressed()
        val button = auth.signInChoice().binding.forgotButton
        assertEquals("Log in with Facebook", button.text.toString())
        assertTrue(button.isShown)
        button.performClick()
        auth.pickAccount("bo@example.com", "Bo", "Ray")
        opened(auth, MainActivity::class.java)
        assertEquals(id.toInt(), prefs().getUserId())
    }

    @Test
    fun aFacebookAccountWithNoUserIsOfferedSignUp() {
        val auth = authScreen()
        auth.signInChoice().remoteConfigRepository.showFacebookLoginFlag.setForced(true)
        auth.onBackPressedDispatcher.onBackPressed()
        auth.signInChoice().binding.forgotButton.performClick()
        auth.pickAccount("fay@example.com", "Fay", "Lee")
        // The sign-in's 404 (in Facebook's own error shape) turns into the offer to create an account.
        assertEquals("fay@example.com", auth.shown(SignupConfirmationFragment::class.java).binding.viewModel!!.email)
        assertEquals(0, prefs().getUserId())
    }

    @Test
    fun aFacebookSignInErrorWithoutAMessageKeepsItsStatus() {
        // Facebook's error shape with its message left out: the 404 still reads as "no account", which offers sign-up.
        val answer = Response.error<User>(404, """{"type":"not_found","statusCode":404}""".toResponseBody("application/json".toMediaType()))
        assertEquals(404, (answer.toResult(FacebookSignInError::class.java) as ErrorResource).statusCode)
    }
}
