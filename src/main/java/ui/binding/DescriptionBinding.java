/*
 * Holds a description TextView inside a ConstraintLayout root. The constructor takes the root
 * first, then the text view, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DescriptionBinding implements ViewBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ConstraintLayout rootView;

  public DescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionView) {
	this.descriptionView = descriptionView;
	this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
	return rootView;
  }
}
