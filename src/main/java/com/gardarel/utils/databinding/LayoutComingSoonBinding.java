/*
 * Binds the layout_coming_soon layout: a ConstraintLayout root with header and body text, an
 * image, and a MaterialButton for continuing. inflate() builds the tree and hands the root to
 * bind(), which looks up body, btnContinue, header and imageView in that order. A complete binding
 * is returned only when all four are found; otherwise the first missing id is reported.
 */
package com.gardarel.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.utils.R;

public final class LayoutComingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * MaterialButton rather than Button, so Material styling methods are available without a cast.
   */
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView;

  private LayoutComingSoonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull MaterialButton btnContinue, @NonNull TextView header, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.body = body;
    this.btnContinue = btnContinue;
    this.header = header;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but not attached, so the returned
    // view is this layout's root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComingSoonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so a null lookup breaks out with id still naming the view that
    // failed.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new LayoutComingSoonBinding((ConstraintLayout) rootView, body, btnContinue, header,
          imageView);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
