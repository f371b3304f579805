/*
 * Holds seven views of a form with an email field and its layout, an error text, a loading view, a
 * button and a toolbar, and reports the ScrollView as its root.
 */
package app.bindings;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.utils.ui.LoadingView;

public final class ResetFormBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;
  public final TextInputEditText emailEditText;
  public final TextInputLayout emailInputLayout;
  public final TextView errorTextView;
  public final LoadingView loadingView;
  public final MaterialButton button;
  public final MaterialToolbar toolbar;

  /**
   * Stores each view as given, with no checks, so every field is exactly what the caller passed
   * in.
   */
  public ResetFormBinding(ScrollView rootView, TextInputEditText emailEditText,
      TextInputLayout emailInputLayout, TextView errorTextView, LoadingView loadingView,
      MaterialButton button, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.errorTextView = errorTextView;
    this.loadingView = loadingView;
    this.button = button;
    this.toolbar = toolbar;
  }

  /**
   * The ScrollView passed first is what the ViewBinding contract returns as the layout root.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
