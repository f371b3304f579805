/*
 * Gives typed access to the views of the report_conversation_fragment layout: a button, a circular
 * progress indicator, an EpoxyRecyclerView, a toolbar and a text view under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks the five children up by id in a fixed
 * order, then either builds the holder or throws on the first id it cannot find. The constructor
 * is private, so every instance comes through bind.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.chat.R;

public final class LordeLinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final CircularProgressIndicator progressRing;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvPageDesc;

  private LordeLinFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReport, @NonNull CircularProgressIndicator progressRing,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvPageDesc) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.progressRing = progressRing;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvPageDesc = tvPageDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LordeLinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LordeLinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LordeLinFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id left on that view. If, say, only the toolbar is absent,
    // three lookups pass and the error names R.id.toolbar.
    missingId: {
      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.progressRing;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPageDesc;
      MaterialTextView tvPageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPageDesc == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new LordeLinFragmentBinding((ConstraintLayout) rootView, btnReport,
          progressRing, recyclerView, toolbar, tvPageDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
