/*
 * Abstract data-binding base for the change-password layout. It stores the submit button, the
 * password input and its layout, plus the view model variable. The subclass fills the variable
 * through bindViewModel() and does all binding and click handling.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.profile.password.ChangePasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordEditBinding extends ViewDataBinding {
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final Button submitButton;
    /**
     * Null until bindViewModel() stores it. The subclass reads it for rebinding, for text written
     * back from the input, and for submit presses.
     */
    public ChangePasswordViewModel viewModel;

    public abstract void bindViewModel(ChangePasswordViewModel changePasswordViewModel);

    public PasswordEditBinding(Object _bindingComponent, View _root, Button submitButton, TextInputEditText passwordInput, TextInputLayout passwordInputLayout) {
        // 2 equals the number of local field ids, 0 and 1, dispatched in the subclass's onFieldChange().
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
    }
}
