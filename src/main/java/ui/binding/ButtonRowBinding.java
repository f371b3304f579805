/*
 * Holds a row of two MaterialButtons and a message TextView; getRoot hands back the outer
 * ConstraintLayout that contains them.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  /**
   * Arguments go root first, then the first and second buttons, then the message view.
   */
  public ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
                          @NonNull TextView messageView) {
	this.firstButton = firstButton;
	this.secondButton = secondButton;
	this.rootView = rootView;
	this.messageView = messageView;
  }

  @Override
  @NonNull
  public View getRoot() {
	return rootView;
  }
}
