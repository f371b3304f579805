/*
 * Gives typed access to the exit-confirmation dialog layout. Its root is a MaterialCardView
 * holding one ComposeView. inflate inflates detached, attaches by hand only when asked, and passes
 * the root to bind. bind returns the binding or throws a NullPointerException naming the missing
 * id.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.gardarel.listings.R;

public final class ExitConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ComposeView composeView;

  private ExitConfirmationDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater, so the card root is what bind
    // receives; with attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.exit_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitConfirmationDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The only required child is the ComposeView, so a break here always reports R.id.composeView.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Unlike the screen layouts, the root here must be a MaterialCardView, which is also the
      // type getRoot returns; any other root throws ClassCastException.
      return new ExitConfirmationDialogBinding((MaterialCardView) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
