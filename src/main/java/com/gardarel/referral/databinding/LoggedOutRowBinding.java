/*
 * Binds a row with a create account button and two text views, learn_who_we_are and
 * new_to_neighbor, under a ConstraintLayout root. Callers inflate the row or pass an inflated view
 * to bind; either way the binding exists only when all three children are found. Its public final
 * fields then point at the same views for its lifetime.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.referral.R;

public final class LoggedOutRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final TextView learnWhoWeAre;

  @NonNull
  public final TextView newToNeighbor;

  private LoggedOutRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createAccountButton, @NonNull TextView learnWhoWeAre,
      @NonNull TextView newToNeighbor) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.learnWhoWeAre = learnWhoWeAre;
    this.newToNeighbor = newToNeighbor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static LoggedOutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedOutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logged_out_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order create_account_button, learn_who_we_are, new_to_neighbor and reports
   * only the first missing id. A later missing view shows up only once the earlier one is
   * restored.
   */
  @NonNull
  public static LoggedOutRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.create_account_button;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.learn_who_we_are;
      TextView learnWhoWeAre = ViewBindings.findChildViewById(rootView, id);
      if (learnWhoWeAre == null) {
        break missingId;
      }

      id = R.id.new_to_neighbor;
      TextView newToNeighbor = ViewBindings.findChildViewById(rootView, id);
      if (newToNeighbor == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast requires the root view to be a
      // ConstraintLayout.
      return new LoggedOutRowBinding((ConstraintLayout) rootView, createAccountButton,
          learnWhoWeAre, newToNeighbor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
