/*
 * Holds typed references to the views of the hd_unread_messages_card layout. The root is a
 * MaterialCardView with a title, a badge, a see-all button, top and bottom dividers, a
 * ConstraintLayout container and an EpoxyRecyclerView for entries. Its fields and lookup order
 * match HdPendingResrevationsCardBinding, but they are bound from a separate layout resource.
 * Callers inflate through inflate, which forwards to bind, or call bind on an existing view.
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

public final class HdUnreadMessagesCardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, so callers can set card properties without a
   * cast.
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
   * Bound from the XML ID tv_badge, which the field name turns into camel case.
   */
  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final MaterialTextView tvTitle;

  private HdUnreadMessagesCardBinding(@NonNull MaterialCardView rootView,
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
  public static HdUnreadMessagesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
    // whoever adds the card to a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdUnreadMessagesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the card root as the bound view. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.hd_unread_messages_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdUnreadMessagesCardBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the labelled block, so it names the lookup that broke
    // out.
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

      // Reached only after seven successful lookups; the MaterialCardView cast then throws
      // ClassCastException if the layout root is some other type.
      return new HdUnreadMessagesCardBinding((MaterialCardView) rootView, btnSeeAll, container,
          dividerBottom, dividerTop, rvEntryList, tvBadge, tvTitle);
    }
    // Example: with tvTitle absent but the other six present, the checks run through to the last
    // one, id is R.id.tvTitle, and getResourceName turns it into a name ending in id/tvTitle for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
