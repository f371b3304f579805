/*
 * Drives the email sign-up form from the sign-in screen and checks its outcomes. A new account
 * lands on the main screen with its terms accepted, an email already in use is refused, a short
 * password is flagged under its field, and an incomplete form stays disabled. form() takes each
 * test from the role choice through the provider choice into the form with the first role row
 * picked. fill() enters the same values every time, so each test changes only the field it
 * examines.
 */
package com.gardarel.authentication

import android.view.View
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.authentication.createaccount.CreateAccountFragment
import com.gardarel.js.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** 1.6: creating an account with email from the sign-in screen. */
class CreateAccountTest : SignInFlow() {

    /** From the provider choice switched to sign-up, the email sign-up form with the renter role picked. */
    private fun form(): Pair<AuthActivity, CreateAccountFragment> {
        val auth = authScreen()
        val choice = auth.signInChoice()
        // Pressing loginButton switches the provider choice to sign-up, and the wait below holds
        // until registerButton's label says so. Pressing registerButton before that switch would
        // open email sign-in instead of the sign-up form.
        choice.binding.loginButton.performClick()
        awaitOnMain("the choice does not switch to sign-up") { choice.binding.registerButton.text.takeIf { it == choice.getString(R.string.signup_with_email) } }
        choice.binding.registerButton.performClick()
        val form = auth.shown(CreateAccountFragment::class.java)
        val roles = form.binding.listView
        // The first row is the renter's; a tap lands on its clickable part.
        fun View.clickable(): View? = if (hasOnClickListeners()) this
            else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).clickable() } }
        // Waits until the list has its first row, because the roles arrive after the form shows.
        awaitOnMain("no roles to pick") { roles.getChildAt(0)?.clickable() }.performClick()
        return auth to form
    }

    /**
     * The values land by binding name. The email argument goes into nameInput, "secret123" into
     * phoneInput (the field the password error is shown under), and "2125550155" into codeInput;
     * the agree box is ticked.
     */
    private fun CreateAccountFragment.fill(email: String) = binding.run {
        emailInput.setText("Eve")
        passwordInput.setText("Park")
        nameInput.setText(email)
        phoneInput.setText("secret123")
        codeInput.setText("2125550155")
        agreeCheckBox.isChecked = true
    }

    @Test
    fun aNewAccountSignsInAndLandsOnTheMainScreen() {
        val (auth, form) = form()
        form.fill("eve@example.com")
        // Continue is enabled only after validation runs, so the test waits for that rather than
        // clicking at once.
        awaitOnMain("the form is not complete") { form.binding.continueButton.takeIf { it.isEnabled } }.performClick()
        opened(auth, MainActivity::class.java)
        assertTrue(prefs().getUserId() > 0)
        // The agree box ticked in fill must reach the server as accepted terms for the new user's
        // id.
        assertTrue(server.termsAccepted(prefs().getUserId().toLong()))
    }

    @Test
    fun aUsedEmailIsRefused() {
        server.addUser("eve@example.com", "secret123", "Eve", "Park")
        val (_, form) = form()
        form.fill("eve@example.com")
        awaitOnMain("the form is not complete") { form.binding.continueButton.takeIf { it.isEnabled } }.performClick()
        awaitOnMain("no prompt that the account exists") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // A refused sign-up stores no user id, so it reads as 0.
        assertEquals(0, prefs().getUserId())
    }

    @Test
    fun aShortPasswordIsFlaggedUnderThePasswordField() {
        val (_, form) = form()
        form.fill("eve@example.com")
        // phoneInput is the password field (see fill); its layout is phoneLayout.
        form.binding.phoneInput.setText("short")
        val error = form.getString(R.string.password_must_be_at_least_8_char)
        awaitOnMain("the password field shows no error") { form.binding.phoneLayout.error?.takeIf { it.toString() == error } }
    }

    @Test
    fun anIncompleteFormCannotBeSent() {
        val (auth, form) = form()
        // With "not-an-email" in the email slot, continue stays off. Then a valid email with the
        // agree box cleared keeps it off, so the box alone can block sending.
        form.fill("not-an-email")
        assertFalse(form.binding.continueButton.isEnabled)
        form.binding.nameInput.setText("eve@example.com")
        form.binding.agreeCheckBox.isChecked = false
        assertFalse(form.binding.continueButton.isEnabled)
        // Back from the form, then from the sign-up choice, returns to the sign-in page that opened it.
        auth.onBackPressedDispatcher.onBackPressed()
        auth.onBackPressedDispatcher.onBackPressed()
        val choice = auth.shown(AuthProviderSelectionFragment::class.java)
        // The label back at login_with_email shows the provider choice in login mode again.
        awaitOnMain("back does not return to the sign-in page") { choice.binding.registerButton.text.takeIf { it == choice.getString(R.string.login_with_email) } }
    }
}
