/*
 * Binds the lq_min_max_price_bullet_info layout and exposes its text view and bullet icon as final
 * fields. Callers either inflate, which creates the tree and delegates to bind, or call bind on a
 * root they already have. bind resolves both children by id in a fixed order and builds the
 * instance only when both exist.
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

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class LqMinMaxPriceBulletInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView basePriceRecommendation;

  @NonNull
  public final ImageView bulletIcon;

  private LqMinMaxPriceBulletInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView basePriceRecommendation, @NonNull ImageView bulletIcon) {
    this.rootView = rootView;
    this.basePriceRecommendation = basePriceRecommendation;
    this.bulletIcon = bulletIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqMinMaxPriceBulletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqMinMaxPriceBulletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot false makes inflate return the layout root itself, with parent used only for
    // layout params. An attachToParent of true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.lq_min_max_price_bullet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqMinMaxPriceBulletInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run basePriceRecommendation first, then bulletIcon. If both are missing, only
    // basePriceRecommendation is named in the exception.
    missingId: {
      id = R.id.basePriceRecommendation;
      MaterialTextView basePriceRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (basePriceRecommendation == null) {
        break missingId;
      }

      id = R.id.bulletIcon;
      ImageView bulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulletIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. If the layout's root is another type, this throws
      // ClassCastException instead of the missing-view error.
      return new LqMinMaxPriceBulletInfoBinding((ConstraintLayout) rootView,
          basePriceRecommendation, bulletIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
