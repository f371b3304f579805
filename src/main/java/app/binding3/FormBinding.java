/*
 * Holds the views of a form: a submit Button, a TextInputEditText with its TextInputLayout, a
 * ConstraintLayout Group and an error TextView, plus a ProfileCodeVerificationViewModel reference
 * that subclasses fill through setFormViewModel. The constructor reserves two observable data
 * slots with ViewDataBinding for a subclass to register.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.phone.ProfileCodeVerificationViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
   public final Button submitButton;

   public final TextInputEditText passwordInput;

   public final Group optionsGroup;

   public final TextView errorText;

   public final TextInputLayout passwordLayout;

   public ProfileCodeVerificationViewModel formViewModel;

   public FormBinding(Object obj, View view, Button button, TextInputEditText textInputEditText, Group group,
      TextView textView, TextInputLayout textInputLayout) {
      super(obj, view, 2);
      this.submitButton = button;
      this.passwordInput = textInputEditText;
      this.optionsGroup = group;
      this.errorText = textView;
      this.passwordLayout = textInputLayout;
   }

   public abstract void setFormViewModel(ProfileCodeVerificationViewModel profileCodeVerificationViewModel);
}
