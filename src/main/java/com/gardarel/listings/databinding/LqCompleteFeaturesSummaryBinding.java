/*
 * Binds the lq_complete_features_summary layout, a root ConstraintLayout holding an
 * EpoxyRecyclerView and a label text view. bind requires both children, the recycler first, and
 * returns the binding. Nothing in this class sets models or an adapter on the recycler; filling it
 * is up to whoever holds the binding.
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

public final class LqCompleteFeaturesSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is stored here. No models or layout manager are configured on it in
   * this class.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final TextView tvLabelFeatures;

  private LqCompleteFeaturesSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull TextView tvLabelFeatures) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.tvLabelFeatures = tvLabelFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCompleteFeaturesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCompleteFeaturesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent rather than the layout's own root.
    // Passing false and adding the view afterwards gives the same attached result while still
    // handing bind the layout root it needs.
    View root = inflater.inflate(R.layout.lq_complete_features_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCompleteFeaturesSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // The label is checked after the recycler. If both are absent, the error names
      // epoxyRecyclerView.
      id = R.id.tvLabelFeatures;
      TextView tvLabelFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFeatures == null) {
        break missingId;
      }

      return new LqCompleteFeaturesSummaryBinding((ConstraintLayout) rootView, epoxyRecyclerView,
          tvLabelFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
