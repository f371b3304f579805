/*
 * Abstract base holding five views of the welcome layout and the current ListingFormState. The
 * subclass fills these fields from its mapped view array and implements setViewModel().
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.models.ListingFormState;

public abstract class WelcomeBindingBase extends ViewDataBinding {
  public ListingFormState viewModel;
  public final ConstraintLayout containerBecomeHost;
  public final ConstraintLayout containerFindStorage;
  public final MaterialButton button;
  public final MaterialButton signInButton;
  public final TextView textView2;

  public WelcomeBindingBase(Object bindingComponent, View root,
        ConstraintLayout containerBecomeHost, ConstraintLayout containerFindStorage,
        MaterialButton button, MaterialButton signInButton, TextView textView2) {
    // Passes 0 observed local fields, since the subclass watches nothing inside the state.
    super(bindingComponent, root, 0);
    this.containerBecomeHost = containerBecomeHost;
    this.containerFindStorage = containerFindStorage;
    this.button = button;
    this.signInButton = signInButton;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(ListingFormState viewModel);
}
