/*
 * Holds typed references to the views of the hd_pending_resrevations_card layout. The root is a
 * MaterialCardView holding a title, a badge, a see-all button, two dividers, a ConstraintLayout
 * container and an EpoxyRecyclerView for entries. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated view to bind
 * directly. bind resolves every child by ID once, so callers afterwards read the public fields
 * instead of calling findViewById.
 */
package com.gardarel.android.databinding;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.android.R;

public final class HdPendingResrevationsCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a MaterialCardView rather than a
   * plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSeeAll;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final EpoxyRecyclerView rvEntryList;

  /**
   * Bound from the XML ID tv_badge; the field name is the camel-cased form of that ID.
   */
  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final MaterialTextView tvTitle;

  private HdPendingResrevationsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSeeAll, @NonNull ConstraintLayout container,
      @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull EpoxyRecyclerView rvEntryList, @NonNull TextView tvBadge,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.container = container;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.rvEntryList = rvEntryList;
    this.tvBadge = tvBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HdPendingResrevationsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, so the
    // root gets no LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdPendingResrevationsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the card root is returned and bound
    // rather than the parent. The parent is still passed, so the root's layout_ attributes become
    // LayoutParams of the parent's type. Passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.hd_pending_resrevations_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdPendingResrevationsCardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      MaterialButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rvEntryList;
      EpoxyRecyclerView rvEntryList = ViewBindings.findChildViewById(rootView, id);
      if (rvEntryList == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new HdPendingResrevationsCardBinding((MaterialCardView) rootView, btnSeeAll, container,
          dividerBottom, dividerTop, rvEntryList, tvBadge, tvTitle);
    }
    // Reached only through a break. Example: if btnSeeAll and container are found but
    // dividerBottom is not, id still holds R.id.dividerBottom and the later lookups never run. The
    // message then ends with that ID's resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
