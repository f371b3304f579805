/*
 * Wraps the lq_cover_image_row layout, a ConstraintLayout root with one required ImageView,
 * imgCoverImage. Both inflate overloads end in bind, so a row built either way has passed the same
 * presence check.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class LqCoverImageRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoverImage;

  private LqCoverImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCoverImage) {
    this.rootView = rootView;
    this.imgCoverImage = imgCoverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCoverImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCoverImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_cover_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCoverImageRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgCoverImage;
      // The lookup searches below the root. A null result means imgCoverImage is absent from the
      // inflated tree, and control jumps to the throw below.
      ImageView imgCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverImage == null) {
        break missingId;
      }

      return new LqCoverImageRowBinding((ConstraintLayout) rootView, imgCoverImage);
    }
    // getResourceName turns the numeric id into its readable name, of the form
    // package:id/imgCoverImage, so the exception message can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
