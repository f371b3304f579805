/*
 * On every text change, checks that the password has at least 8 characters and updates the shared
 * EmailLoginViewModel: its password-valid flag, the field's error text, and whether login is
 * enabled. It mirrors the email watcher, and both write the same enable flag.
 */
package app.login.email;

import android.text.Editable;
import android.text.TextWatcher;

import animation.PhoneUtilsKt;

import com.gardarel.authentication.login.email.EmailLoginFragment;
import com.gardarel.authentication.login.email.EmailLoginViewModel;

public final class PasswordTextWatcher implements TextWatcher {
    public final EmailLoginFragment fragment;

    public PasswordTextWatcher(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EmailLoginViewModel viewModel = this.fragment.getViewModel();
        String string = String.valueOf(s);
        boolean isValid = PhoneUtilsKt.hasMinLength8(string);
        // Stored so the email watcher can read it when it recomputes the enable flag.
        viewModel.isPasswordValid = isValid;
        viewModel.getPasswordText().setValue(isValid ? null : "Password must be at least 8 characters.");
        // Reads the email flag last written by the email watcher, so login turns on only when both
        // checks pass.
        viewModel.isLoginEnabled.setValue(viewModel.isEmailValid && isValid);
    }
}
