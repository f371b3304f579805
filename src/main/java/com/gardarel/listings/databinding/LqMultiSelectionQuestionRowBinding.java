/*
 * Binds the lq_multi_selection_question_row layout and exposes its EpoxyRecyclerView and its title
 * TextView as final fields next to the ConstraintLayout root. inflate creates the tree and passes
 * the root to bind. bind looks up each child by id, stops at the first one absent and throws with
 * that child's resource name. When every lookup succeeds, it builds the instance.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.listings.R;

public final class LqMultiSelectionQuestionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView tvQuestionTitle;

  private LqMultiSelectionQuestionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqMultiSelectionQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-based layout params and nothing
    // is attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqMultiSelectionQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_multi_selection_question_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqMultiSelectionQuestionRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The recyclerView lookup runs before tvQuestionTitle, so a layout missing both reports
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new LqMultiSelectionQuestionRowBinding((ConstraintLayout) rootView, recyclerView,
          tvQuestionTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view, ending in id/tvQuestionTitle for example, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
