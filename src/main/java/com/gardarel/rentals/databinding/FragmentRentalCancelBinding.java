/*
 * Provides typed access to the rental cancel fragment layout: a cancel button, a toolbar, three
 * radio buttons, a radio group, a title and a nevermind text. inflate builds
 * R.layout.fragment_rental_cancel, and bind resolves all eight children under the root by ID,
 * stopping at the first one missing. Each radio button is exposed on its own as well as the group,
 * so callers can read either the group's checked ID or a single button's state.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.rentals.R;

public final class FragmentRentalCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final Toolbar cancelReservationToolbar;

  @NonNull
  public final RadioButton movedOut;

  @NonNull
  public final RadioButton neverMovedIn;

  @NonNull
  public final MaterialTextView nevermind;

  /**
   * findChildViewById searches the descendants of rootView, so the radio buttons are found whether
   * or not they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton yesStillMovedIn;

  private FragmentRentalCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull Toolbar cancelReservationToolbar,
      @NonNull RadioButton movedOut, @NonNull RadioButton neverMovedIn,
      @NonNull MaterialTextView nevermind, @NonNull RadioGroup radioGroup, @NonNull TextView title,
      @NonNull RadioButton yesStillMovedIn) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelReservationToolbar = cancelReservationToolbar;
    this.movedOut = movedOut;
    this.neverMovedIn = neverMovedIn;
    this.nevermind = nevermind;
    this.radioGroup = radioGroup;
    this.title = title;
    this.yesStillMovedIn = yesStillMovedIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view unattached. When attachToParent is true the root is added to parent next,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_rental_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups follow in field order. Each one reassigns id first, so the exception after the
    // block can name the view that was missing.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelReservationToolbar;
      Toolbar cancelReservationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cancelReservationToolbar == null) {
        break missingId;
      }

      id = R.id.movedOut;
      RadioButton movedOut = ViewBindings.findChildViewById(rootView, id);
      if (movedOut == null) {
        break missingId;
      }

      id = R.id.neverMovedIn;
      RadioButton neverMovedIn = ViewBindings.findChildViewById(rootView, id);
      if (neverMovedIn == null) {
        break missingId;
      }

      id = R.id.nevermind;
      MaterialTextView nevermind = ViewBindings.findChildViewById(rootView, id);
      if (nevermind == null) {
        break missingId;
      }

      // The group is required just like the buttons, so a layout that has the buttons but no
      // radioGroup still fails here.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // yesStillMovedIn is checked last, so its absence is reported only after all seven earlier
      // views were found.
      id = R.id.yesStillMovedIn;
      RadioButton yesStillMovedIn = ViewBindings.findChildViewById(rootView, id);
      if (yesStillMovedIn == null) {
        break missingId;
      }

      return new FragmentRentalCancelBinding((ConstraintLayout) rootView, cancelButton,
          cancelReservationToolbar, movedOut, neverMovedIn, nevermind, radioGroup, title,
          yesStillMovedIn);
    }
    // For example, a layout lacking nevermind reports that view's full resource name, because id
    // was set to R.id.nevermind before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
