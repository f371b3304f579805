package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.search.R;

/**
 * Binds the layout_expandable_filter_item layout to typed fields for its root ConstraintLayout, a
 * Barrier, two chevron ImageViews and a title. Both inflate overloads end in bind. bind requires
 * all four children, including the Barrier, which is a layout helper rather than visible content.
 * It throws on the first child it cannot find, so both chevrons always exist in a bound instance.
 */
public final class LayoutExpandableFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final ImageView chevronDown;

  @NonNull
  public final ImageView chevronUp;

  @NonNull
  public final TextView title;

  /**
   * Invoked only by bind after all four lookups succeed.
   */
  private LayoutExpandableFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIcon, @NonNull ImageView chevronDown, @NonNull ImageView chevronUp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrierIcon = barrierIcon;
    this.chevronDown = chevronDown;
    this.chevronUp = chevronUp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; layout_ attributes on the root get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandableFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_expandable_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandableFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the order barrierIcon, chevronDown, chevronUp, title. If chevronUp is the
    // first missing one, id holds R.id.chevronUp at the break and title is never checked.
    missingId: {
      id = R.id.barrierIcon;
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = R.id.chevronDown;
      ImageView chevronDown = ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      id = R.id.chevronUp;
      ImageView chevronUp = ViewBindings.findChildViewById(rootView, id);
      if (chevronUp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutExpandableFilterItemBinding((ConstraintLayout) rootView, barrierIcon,
          chevronDown, chevronUp, title);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
