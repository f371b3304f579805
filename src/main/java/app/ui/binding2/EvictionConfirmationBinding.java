/*
 * Holds the eviction confirmation screen's views and its view model for a data binding subclass:
 * the constructor takes each view once and keeps it in a final field, and subclasses set
 * mViewModel in setViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.eviction.EvictionConfirmationViewModel;

/**
 * Base for the eviction confirmation binding. Subclasses assign mViewModel in setViewModel.
 */
public abstract class EvictionConfirmationBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel assigns it.
   */
  public EvictionConfirmationViewModel mViewModel;
  public final Button submitButton;
  public final Button backButton;
  public final TextInputEditText etEvictionReason;
  public final ProgressBar progressBar;
  public final TextInputLayout reasonInput;
  public final TextView guideText;

  public EvictionConfirmationBinding(Object bindingComponent, View root, Button submitButton,
        Button backButton, TextInputEditText etEvictionReason, ProgressBar progressBar,
        TextInputLayout reasonInput, TextView guideText) {
    // ViewDataBinding sizes its table of observed fields from the last argument: two here, where
    // BaseScreenBinding passes 0.
    super(bindingComponent, root, 2);
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.etEvictionReason = etEvictionReason;
    this.progressBar = progressBar;
    this.reasonInput = reasonInput;
    this.guideText = guideText;
  }

  public abstract void setViewModel(EvictionConfirmationViewModel viewModel);
}
