/*
 * Abstract holder for a code-entry form: two buttons, the code input with its layout and a header,
 * plus a phone-entry view model that subclasses attach through setViewModel.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.phone.ProfilePhoneEntryViewModel;

public abstract class ConfirmFormBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText codeEditView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextInputLayout til;

  /**
   * This field is neither final nor set by the constructor, so it stays null until something
   * assigns it, such as a subclass's setViewModel.
   */
  public ProfilePhoneEntryViewModel viewModel;

  public ConfirmFormBindingBase(Object _bindingComponent, View _root,
      Button btnProceed, Button button, TextInputEditText codeEditView, TextView headerView,
      TextInputLayout til) {
    // Reserves three local field ids for observables that a subclass registers.
    super(_bindingComponent, _root, 3);
    this.btnProceed = btnProceed;
    this.button = button;
    this.codeEditView = codeEditView;
    this.headerView = headerView;
    this.til = til;
  }

  public abstract void setViewModel(@Nullable ProfilePhoneEntryViewModel viewModel);
}
