/*
 * Covers the follow-up screen that a signed-in user without accepted terms reaches from the
 * launcher. Each test makes the user on the server, signs in and opens the landing screen. It then
 * drives the follow-up's view model directly through the callbacks in its uiState: the terms row,
 * the phone row, the role options and the finish button. The finish button is read again from the
 * current state after each change, because each change can publish a new state.
 */
package com.gardarel.authentication

import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.followup.AuthFollowUpFragment
import com.gardarel.js.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** 1.9: a signed-in user who has not accepted the terms finishes setting up the account. */
class FollowUpTest : SignInFlow() {

    @Test
    fun acceptingTheTermsStoresThemAndOpensTheMainScreen() {
        val id = server.addUser("bo@example.com", "secret123", "Bo", "Ray")
        signIn(id)
        val auth = open(landing())
        val followUp = auth.shown(AuthFollowUpFragment::class.java)
        // terms holds this snapshot's row, and its callback is used later.
        val terms = awaitOnMain("no terms to accept") { followUp.viewModel.uiState.value?.toSCheckRow }
        // The terms' line is drawn a frame after the state that holds it.
        awaitOnMain("the terms' line does not show") {
            // The expected text is three shown pieces, "Terms of Service", "and " and "Privacy
            // Policy", joined by joinToString's default ", ".
            shownTexts(auth.window.decorView).joinToString().takeIf { it.contains("Terms of Service, and , Privacy Policy") }
        }
        // Finish stays off until the terms are checked.
        assertEquals(false, followUp.viewModel.uiState.value!!.finishButtonData.isEnabled)
        terms.onCheckChanged()
        followUp.viewModel.uiState.value!!.finishButtonData.onClick()
        opened(auth, MainActivity::class.java)
        assertTrue(server.termsAccepted(id))
    }

    @Test
    fun aUserWithNoRoleAndNoPhoneMustGiveBoth() {
        // With an empty phone and both flags false, the follow-up must also show a phone row and a
        // role choice, which the !! below require.
        val id = server.addUser("cy@example.com", "secret123", "Cy", "Moe", "", false, false)
        signIn(id)
        val followUp = open(landing()).shown(AuthFollowUpFragment::class.java)
        val state = awaitOnMain("no steps shown") { followUp.viewModel.uiState.value?.takeIf { it.toSCheckRow != null } }
        state.toSCheckRow!!.onCheckChanged()
        // Six digits are not a full number, so finish stays off.
        state.phoneInputRow!!.onPhoneUpdated("212555")
        assertEquals(false, followUp.viewModel.uiState.value!!.finishButtonData.isEnabled)
        followUp.viewModel.uiState.value!!.phoneInputRow!!.onPhoneUpdated("2125550142")
        // Picking a role passes the option its own tagObject.
        followUp.viewModel.uiState.value!!.roleSelection!!.roleOptions.first().let { it.onOptionClicked(it.tagObject) }
        assertEquals(true, followUp.viewModel.uiState.value!!.finishButtonData.isEnabled)
    }

    @Test
    fun aFailedContinueShowsItsErrorWhenTheAccountHasAPhone() {
        val id = server.addUser("di@example.com", "secret123", "Di", "Fox")
        signIn(id)
        val auth = open(landing())
        val followUp = auth.shown(AuthFollowUpFragment::class.java)
        awaitOnMain("no terms to accept") { followUp.viewModel.uiState.value?.toSCheckRow }.onCheckChanged()
        // With the connection off, finish fails and its error message must appear among the shown
        // texts.
        connect(internet = false)
        followUp.viewModel.uiState.value!!.finishButtonData.onClick()
        val error = context.getString(R.string.internet_connection_error_message)
        awaitOnMain("the failure is not shown") { shownTexts(auth.window.decorView).takeIf { error in it } }
    }
}
