/*
 * Binds the edit-payment fragment layout. It exposes a payment button, a toolbar, an Epoxy list, a
 * late-payment reminder text, loading and retry views, and a toolbar border view. inflate builds
 * R.layout.fragment_edit_payment, and bind looks up each of the seven children under the root,
 * building the binding only when all are present. The root must be a ConstraintLayout because bind
 * casts it.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.gardarel.rentals.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public final class FragmentEditPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton editPaymentBtn;

  @NonNull
  public final Toolbar editPaymentToolbar;

  /**
   * Epoxy's RecyclerView subclass; the binding only holds the reference and configures nothing on
   * it.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final TextView latePaymentReminder;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View toolbarBorder;

  private FragmentEditPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editPaymentBtn, @NonNull Toolbar editPaymentToolbar,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull TextView latePaymentReminder,
      @NonNull LoadingView loadingView, @NonNull RetryView retryView, @NonNull View toolbarBorder) {
    this.rootView = rootView;
    this.editPaymentBtn = editPaymentBtn;
    this.editPaymentToolbar = editPaymentToolbar;
    this.epoxyList = epoxyList;
    this.latePaymentReminder = latePaymentReminder;
    this.loadingView = loadingView;
    this.retryView = retryView;
    this.toolbarBorder = toolbarBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run top to bottom in field order. The first null breaks out with id still set to that
    // view's ID, so the views after it are never looked up.
    missingId: {
      id = R.id.editPaymentBtn;
      MaterialButton editPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentBtn == null) {
        break missingId;
      }

      id = R.id.editPaymentToolbar;
      Toolbar editPaymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentToolbar == null) {
        break missingId;
      }

      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.latePaymentReminder;
      TextView latePaymentReminder = ViewBindings.findChildViewById(rootView, id);
      if (latePaymentReminder == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // If a layout puts a different class under this ID, the assignment to LoadingView fails with
      // a ClassCastException rather than the missing-view error below.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.toolbarBorder;
      View toolbarBorder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBorder == null) {
        break missingId;
      }

      return new FragmentEditPaymentBinding((ConstraintLayout) rootView, editPaymentBtn,
          editPaymentToolbar, epoxyList, latePaymentReminder, loadingView, retryView,
          toolbarBorder);
    }
    // Reached only through a break. A missing required view is signalled as a
    // NullPointerException, with the resource name looked up from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
