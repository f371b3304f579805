/*
 * On every text change, checks the email field and updates the shared EmailLoginViewModel: its
 * email-valid flag, the field's error text, and whether login is enabled. It works alongside the
 * password watcher, which writes the other half of that state.
 */
package app.login.email;

import android.text.Editable;
import android.text.TextWatcher;

import animation.PhoneUtilsKt;

import com.gardarel.authentication.login.email.EmailLoginFragment;
import com.gardarel.authentication.login.email.EmailLoginViewModel;

public final class EmailTextWatcher implements TextWatcher {
    public final EmailLoginFragment fragment;

    public EmailTextWatcher(EmailLoginFragment fragment) {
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
        boolean isValid = PhoneUtilsKt.isValidEmail(string);
        // Stored on the view model so the password watcher can combine it with its own result.
        viewModel.isEmailValid = isValid;
        // Setting null clears the error, and any invalid text shows the message.
        viewModel.getEmailText().setValue(isValid ? null : "Please enter a valid email.");
        // Login is enabled only when both the email and the stored password flag pass.
        viewModel.isLoginEnabled.setValue(isValid && viewModel.isPasswordValid);
    }
}
