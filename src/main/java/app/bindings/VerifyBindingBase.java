/*
 * Abstract base that holds the five views of the confirmation screen and the current view model.
 * It leaves setViewModel() to the subclass, which sets the field and schedules a rebind.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import signup.confirmation.SignupConfirmationViewModel;

public abstract class VerifyBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public SignupConfirmationViewModel viewModel;
  public final MaterialButton backButton;
  public final MaterialButton nextButton;
  public final MaterialToolbar toolbar;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public VerifyBindingBase(Object bindingComponent, View root,
        MaterialButton backButton, MaterialButton nextButton,
        MaterialToolbar toolbar, MaterialTextView titleText,
        MaterialTextView subtitleText) {
    // The 0 is the number of observed local fields, matching a subclass whose onFieldChange()
    // never handles one.
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(SignupConfirmationViewModel viewModel);
}
