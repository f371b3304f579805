/*
 * Holds a one-field form: an EditText in an input container and a submit MaterialButton in a
 * button container. All of them sit under a ConstraintLayout root, which getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class EditTextFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Arguments run root, input container, code field, button container, submit button.
   */
  public EditTextFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout inputContainer, @NonNull EditText codeEditText, @NonNull ConstraintLayout buttonContainer, @NonNull MaterialButton submitButton) {
	this.rootView = rootView;
	this.inputContainer = inputContainer;
	this.codeEditText = codeEditText;
	this.buttonContainer = buttonContainer;
	this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
	return rootView;
  }
}
