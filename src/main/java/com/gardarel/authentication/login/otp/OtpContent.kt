/*
 * Renders the code-entry screen entirely from OtpViewModel.ScreenState. Edits leave through
 * onOTPUpdated, and the screen redraws when a new state arrives. Each optional message appears
 * only while its field is non-null.
 */
package com.gardarel.authentication.login.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.gardarel.js.R

/** The code entry: where it was sent, the six digits, a refused code's message and the resend button. */
@Composable
internal fun OtpContent(state: OtpViewModel.ScreenState, padding: PaddingValues) {
    // Only the title takes the outer padding. The other children go into whatever layout the
    // caller wraps around this function.
    Text(stringResource(R.string.auth_provide_verification_code), Modifier.padding(padding), style = MaterialTheme.typography.h6)
    Text(state.subtitle)
    // Input is disabled while loading, and a non-null verification error marks the field as an
    // error. NumberPassword brings up a digit keyboard.
    OutlinedTextField(
        value = state.otpCode,
        onValueChange = state.onOTPUpdated,
        enabled = !state.loading,
        isError = state.otpVerificationErrorMessage != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
    state.otpVerificationErrorMessage?.let { Text(it, color = MaterialTheme.colors.error) }
    // Enablement depends only on the resend request's own loading flag, not on state.loading.
    TextButton(onClick = state.resendOtpButtonData.onClick, enabled = !state.resendOtpButtonData.isLoading) {
        Text(state.resendOtpButtonData.text)
    }
    // Resend success and error are separate fields, so both show if both are set.
    state.resendOTPSuccessMessage?.let { Text(it) }
    state.resendOTPErrorMessage?.let { Text(it, color = MaterialTheme.colors.error) }
}
