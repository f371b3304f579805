/*
 * Gives typed access to the fragment_size_guide layout: the root ConstraintLayout, exposed both as
 * the root and as content, and one image child. inflate builds the tree detached, attaches it only
 * on request, and calls bind. bind casts the root first and then requires the image id. If the
 * image is missing, it throws with that id's resource name.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.search.R;

public final class FragmentSizeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content and getRoot() return one object, so a change made through either affects the same
   * view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView image;

  private FragmentSizeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView image) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own root, because the parent is only used for layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_size_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeGuideBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the "content" view.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // The cast above runs before any lookup. A root that is not a ConstraintLayout fails there
    // even when the image exists.
    int id;
    missingId: {
      // image is the only child id this layout requires, so it is the only id that can be reported
      // as missing.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The same view is passed as both the root and content arguments.
      return new FragmentSizeGuideBinding((ConstraintLayout) rootView, root, image);
    }
    // Reached only when the image lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
