/*
 * Signs in with a one-time SMS code. The phone number goes into the provider choice, the code
 * screen opens, and the code the test server recorded for that number is entered through the
 * screen's state callback. The tests also cover a wrong code, which stores no session, and a
 * number no account uses, which gets an error on the provider choice instead of a code screen.
 */
package com.gardarel.authentication

import com.gardarel.android.ui.home.MainActivity
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.authentication.login.otp.OtpLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** 1.5: signing in with a one-time code sent by SMS to the account's phone number. */
class OtpSignInTest : SignInFlow() {

    /** The provider choice's phone field filled and its send button pressed; the code screen that opens. */
    private fun sendCode(phone: String): OtpLoginFragment {
        val auth = authScreen()
        val choice = auth.signInChoice()
        // Re-reads contentState on each call, because an update can publish a new Show state; any
        // other state fails the cast.
        val content = { choice.viewModel.contentState.value as AuthProviderViewModel.ScreenContent.Show }
        content().onPhoneNumberUpdated(phone)
        content().buttonData.onClick()
        return auth.shown(OtpLoginFragment::class.java)
    }

    @Test
    fun theCodeSentBySmsSignsIn() {
        val id = server.addUser("ann@example.com", "secret123", "Ann", "Lee", "2125550100", true, false)
        server.acceptTerms(id)
        // The formatted number must reach the server as the bare digits the code is looked up by.
        val otp = sendCode("(212) 555-0100")
        val code = awaitOnMain("no code was sent") { server.smsCode("2125550100") }
        otp.otpViewModel.screenState.value!!.onOTPUpdated(code)
        opened(otp.requireActivity(), MainActivity::class.java)
        assertEquals(id.toInt(), prefs().getUserId())
    }

    @Test
    fun aWrongCodeIsRefused() {
        server.addUser("ann@example.com", "secret123", "Ann", "Lee", "2125550100", true, false)
        val otp = sendCode("2125550100")
        // Picks a six-digit code that differs from the one recorded, so the entry is wrong.
        val wrong = if (server.smsCode("2125550100") == "000000") "111111" else "000000"
        otp.otpViewModel.screenState.value!!.onOTPUpdated(wrong)
        val state = awaitOnMain("the code was not refused") { otp.otpViewModel.screenState.value?.takeIf { it.otpVerificationErrorMessage != null } }
        assertEquals("The code is not valid. Please check it and try again.", state.otpVerificationErrorMessage)
        // A refused code stores no user id.
        assertEquals(0, prefs().getUserId())
    }

    @Test
    fun anUnknownNumberGetsNoCode() {
        val auth = authScreen()
        val choice = auth.signInChoice()
        val content = { choice.viewModel.contentState.value as AuthProviderViewModel.ScreenContent.Show }
        content().onPhoneNumberUpdated("2125550199")
        content().buttonData.onClick()
        // The error arrives through the Show state, not through a code screen.
        val shown = awaitOnMain("no error shown") { content().errorMessage }
        assertEquals("No account uses this phone number.", shown)
    }
}
